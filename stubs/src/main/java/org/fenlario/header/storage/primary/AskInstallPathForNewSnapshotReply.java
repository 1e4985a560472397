// Stand-in: the node's reply to asking where a new snapshot of a volume goes.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class AskInstallPathForNewSnapshotReply extends MessageReply {
    public String installPath;
}
