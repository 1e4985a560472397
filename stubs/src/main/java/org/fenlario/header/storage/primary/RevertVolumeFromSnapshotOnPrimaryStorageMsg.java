// Stand-in: the node's message for reverting a volume to a snapshot.
package org.fenlario.header.storage.primary;

public class RevertVolumeFromSnapshotOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public String snapshotInstallPath;
}
