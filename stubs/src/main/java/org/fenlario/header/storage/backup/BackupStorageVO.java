// Stand-in for the management node's backup storage record.
package org.fenlario.header.storage.backup;

public class BackupStorageVO {
    public String uuid;
    public String url;

    public String getUuid() {
        return uuid;
    }
}
