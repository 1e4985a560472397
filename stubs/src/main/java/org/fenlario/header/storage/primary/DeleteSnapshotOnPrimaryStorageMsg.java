// Stand-in: the node's message for deleting a snapshot.
package org.fenlario.header.storage.primary;

public class DeleteSnapshotOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String snapshotUuid;
    public String installPath;
}
