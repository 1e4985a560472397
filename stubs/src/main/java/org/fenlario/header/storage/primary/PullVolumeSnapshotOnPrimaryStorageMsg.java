// Stand-in: the node's message for pulling a volume's backing file into its top.
package org.fenlario.header.storage.primary;

public class PullVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
