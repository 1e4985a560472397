// Stand-in: the node's reply to shrinking a snapshot.
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.message.MessageReply;

public class ShrinkVolumeSnapshotOnPrimaryStorageReply extends MessageReply {
    public long oldSize;
    public long size;
}
