/*
 * Request naming the snapshot, the snapshot file to copy, and the uuid the new volume's ref gets
 * on that host.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Creates a temporary volume from a snapshot, on the snapshot's host.
 */
public class CreateTemporaryVolumeFromSnapshotMsg extends PrimaryStorageMessage {
    public String snapshotUuid;
    public String snapshotInstallPath;
    public String volumeUuid;
}
