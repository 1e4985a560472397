// Stand-in: the node's message for downloading an image into a host's image cache.
package org.fenlario.header.storage.primary;

public class DownloadImageToPrimaryStorageCacheMsg extends PrimaryStorageMessage {
    public String hostUuid;
    public String imageUuid;
    public String backupStorageUuid;
    public String backupStorageInstallPath;
}
