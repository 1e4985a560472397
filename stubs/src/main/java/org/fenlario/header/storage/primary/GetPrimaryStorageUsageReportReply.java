// Stand-in: the node's reply to asking a primary storage's usage.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class GetPrimaryStorageUsageReportReply extends MessageReply {
    public long totalCapacity;
    public long usedCapacity;
}
