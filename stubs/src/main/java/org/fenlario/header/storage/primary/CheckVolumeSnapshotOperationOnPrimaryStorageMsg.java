// Stand-in: the node's message for checking that a volume's snapshots can be worked on.
package org.fenlario.header.storage.primary;

public class CheckVolumeSnapshotOperationOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
}
