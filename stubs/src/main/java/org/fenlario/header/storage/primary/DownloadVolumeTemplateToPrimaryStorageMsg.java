// Stand-in: the node's message for creating a volume from an image's template.
package org.fenlario.header.storage.primary;

public class DownloadVolumeTemplateToPrimaryStorageMsg extends PrimaryStorageMessage {
    public String hostUuid;
    public String volumeUuid;
    public String imageUuid;
    public String backupStorageUuid;
    public String backupStorageInstallPath;
}
