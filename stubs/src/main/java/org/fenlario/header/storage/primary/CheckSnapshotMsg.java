// Stand-in: the node's message for checking a volume's snapshot chain.
package org.fenlario.header.storage.primary;

public class CheckSnapshotMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
