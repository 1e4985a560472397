// Stand-in: the node's message for asking a download's progress.
package org.fenlario.header.storage.primary;

public class GetDownloadBitsFromKVMHostProgressMsg extends PrimaryStorageMessage {
    public String hostUuid;
    public String longJobUuid;
}
