// Stand-in: the node's message for cancelling a download of bits from a KVM host.
package org.fenlario.header.storage.primary;

public class CancelDownloadBitsFromKVMHostToPrimaryStorageMsg extends PrimaryStorageMessage {
    public String destHostUuid;
    public String longJobUuid;
}
