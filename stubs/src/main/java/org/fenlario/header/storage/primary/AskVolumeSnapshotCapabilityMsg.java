// Stand-in: the node's message for asking whether a volume supports snapshots.
package org.fenlario.header.storage.primary;

public class AskVolumeSnapshotCapabilityMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String format;
}
