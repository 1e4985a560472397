/*
 * Request naming the volume whose ref decides the source host and the free capacity required.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Asks which hosts a volume can migrate to.
 */
public class APILocalStorageGetVolumeMigratableHostsMsg extends PrimaryStorageMessage {
    public String volumeUuid;
}
