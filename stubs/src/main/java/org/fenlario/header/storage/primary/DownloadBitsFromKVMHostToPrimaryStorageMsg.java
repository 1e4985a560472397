// Stand-in: the node's message for downloading bits from a KVM host.
package org.fenlario.header.storage.primary;

public class DownloadBitsFromKVMHostToPrimaryStorageMsg extends PrimaryStorageMessage {
    public String srcHostUuid;
    public String destHostUuid;
    public String hostInstallPath;
    public String primaryStorageInstallPath;
    public String longJobUuid;
}
