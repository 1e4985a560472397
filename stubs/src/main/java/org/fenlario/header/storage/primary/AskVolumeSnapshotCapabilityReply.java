// Stand-in: the node's reply to asking whether a volume supports snapshots.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class AskVolumeSnapshotCapabilityReply extends MessageReply {
    public boolean support;
    public String arrangementType;
}
