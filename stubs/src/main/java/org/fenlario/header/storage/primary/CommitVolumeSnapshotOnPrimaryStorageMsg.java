// Stand-in: the node's message for committing a volume's top into its backing file.
package org.fenlario.header.storage.primary;

public class CommitVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
