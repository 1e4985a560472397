// Stand-in: the node's reply to pulling a volume's backing file into its top.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class PullVolumeSnapshotOnPrimaryStorageReply extends MessageReply {
    public String installPath;
    public long size;
}
