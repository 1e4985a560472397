// Stand-in: the node's reply to creating a volume from a snapshot.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class CreateVolumeFromVolumeSnapshotOnPrimaryStorageReply extends MessageReply {
    public String installPath;
    public long size;
    public long actualSize;
}
