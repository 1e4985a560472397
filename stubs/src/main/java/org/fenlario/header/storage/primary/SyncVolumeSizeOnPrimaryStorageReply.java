// Stand-in: the node's reply to reading a volume's sizes.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class SyncVolumeSizeOnPrimaryStorageReply extends MessageReply {
    public long size;
    public long actualSize;
}
