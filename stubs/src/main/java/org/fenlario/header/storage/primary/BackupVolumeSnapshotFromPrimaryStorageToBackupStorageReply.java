// Stand-in: the node's reply to backing up a snapshot to a backup storage.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class BackupVolumeSnapshotFromPrimaryStorageToBackupStorageReply extends MessageReply {
    public String backupStorageInstallPath;
}
