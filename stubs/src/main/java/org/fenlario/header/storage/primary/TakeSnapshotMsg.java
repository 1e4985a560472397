// Stand-in: the node's message for taking a volume snapshot.
package org.fenlario.header.storage.primary;

public class TakeSnapshotMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public String snapshotUuid;
}
