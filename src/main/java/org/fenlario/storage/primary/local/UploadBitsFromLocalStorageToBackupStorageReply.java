/*
 * Reply to an upload, carrying the backup storage path the bits were written to. The tests expect
 * it to equal the backupStorageInstallPath given in the request.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.message.MessageReply;

/**
 * Where the uploaded bits are on the backup storage.
 */
public class UploadBitsFromLocalStorageToBackupStorageReply extends MessageReply {
    public String backupStorageInstallPath;

    public void setBackupStorageInstallPath(String backupStorageInstallPath) {
        this.backupStorageInstallPath = backupStorageInstallPath;
    }
}
