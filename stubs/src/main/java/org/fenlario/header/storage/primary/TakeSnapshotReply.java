// Stand-in: the node's reply to taking a volume snapshot.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class TakeSnapshotReply extends MessageReply {
    public String snapshotInstallPath;
    public long size;
    public String newVolumeInstallPath;
}
