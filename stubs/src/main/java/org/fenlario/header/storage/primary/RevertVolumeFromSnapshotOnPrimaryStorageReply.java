// Stand-in: the node's reply to reverting a volume to a snapshot.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class RevertVolumeFromSnapshotOnPrimaryStorageReply extends MessageReply {
    public String newVolumeInstallPath;
    public long size;
}
