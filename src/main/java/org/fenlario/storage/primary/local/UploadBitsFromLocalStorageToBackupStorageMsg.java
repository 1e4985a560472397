/*
 * Describes a copy from an install path on one host of a local primary storage to an install path
 * on a named backup storage. The getters expose the two paths, and the reply returns the backup
 * path.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Copies bits from a host of a local primary storage to a backup storage.
 */
public class UploadBitsFromLocalStorageToBackupStorageMsg extends PrimaryStorageMessage {
    /**
     * Host whose disk holds the source bits.
     */
    public String hostUuid;
    public String primaryStorageInstallPath;
    public String backupStorageUuid;
    public String backupStorageInstallPath;

    public String getPrimaryStorageInstallPath() {
        return primaryStorageInstallPath;
    }

    public String getBackupStorageInstallPath() {
        return backupStorageInstallPath;
    }
}
