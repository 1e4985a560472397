// Stand-in: the node's reply to committing a volume's top into its backing file.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class CommitVolumeSnapshotOnPrimaryStorageReply extends MessageReply {
    public String installPath;
    public long size;
}
