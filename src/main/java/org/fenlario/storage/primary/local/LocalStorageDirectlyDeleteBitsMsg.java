/*
 * Carries a host, a path on that host, and whether the path is a directory.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Deletes a path on a host.
 */
public class LocalStorageDirectlyDeleteBitsMsg extends PrimaryStorageMessage {
    public String hostUuid;
    public String path;
    public boolean dir;
}
