// Stand-in: the node's message for creating a volume from a snapshot.
package org.fenlario.header.storage.primary;

public class CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String snapshotUuid;
    public String snapshotInstallPath;
    public String volumeUuid;
}
