// Stand-in: the node's message for asking where a new snapshot of a volume goes.
package org.fenlario.header.storage.primary;

public class AskInstallPathForNewSnapshotMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public String snapshotUuid;
}
