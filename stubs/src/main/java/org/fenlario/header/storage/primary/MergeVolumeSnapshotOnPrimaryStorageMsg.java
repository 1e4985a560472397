// Stand-in: the node's message for merging a snapshot into a volume.
package org.fenlario.header.storage.primary;

public class MergeVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public String snapshotInstallPath;
}
