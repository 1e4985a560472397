// Stand-in: the node's reply to asking a download's progress.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class GetDownloadBitsFromKVMHostProgressReply extends MessageReply {
    public long totalSize;
    public long downloadedSize;
}
