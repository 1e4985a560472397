// Stand-in: the node's message for asking whether a snapshot is encrypted.
package org.fenlario.header.storage.primary;

public class GetVolumeSnapshotEncryptedOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String snapshotUuid;
    public String installPath;
}
