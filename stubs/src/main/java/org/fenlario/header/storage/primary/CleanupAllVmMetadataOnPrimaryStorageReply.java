// Stand-in: the node's reply to cleaning up every VM's metadata.
package org.fenlario.header.storage.primary;

import java.util.ArrayList;
import java.util.List;
import org.fenlario.header.message.MessageReply;

public class CleanupAllVmMetadataOnPrimaryStorageReply extends MessageReply {
    public int cleaned;
    public List<String> failedHostUuids = new ArrayList<>();
}
