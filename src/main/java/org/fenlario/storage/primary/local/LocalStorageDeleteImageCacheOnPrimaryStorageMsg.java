/*
 * Carries the image uuid and the host uuid that together pick one cache.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Deletes one image cache from its host.
 */
public class LocalStorageDeleteImageCacheOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String imageUuid;
    public String hostUuid;
}
