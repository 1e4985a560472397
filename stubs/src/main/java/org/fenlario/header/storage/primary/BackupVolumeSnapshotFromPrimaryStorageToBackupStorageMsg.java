// Stand-in: the node's message for backing up a snapshot to a backup storage.
package org.fenlario.header.storage.primary;

public class BackupVolumeSnapshotFromPrimaryStorageToBackupStorageMsg extends PrimaryStorageMessage {
    public String snapshotUuid;
    public String installPath;
    public String backupStorageUuid;
}
