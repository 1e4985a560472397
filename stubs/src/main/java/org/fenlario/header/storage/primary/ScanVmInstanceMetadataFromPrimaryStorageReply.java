// Stand-in: the node's reply to scanning VM metadata on every host.
package org.fenlario.header.storage.primary;

import java.util.ArrayList;
import java.util.List;
import org.fenlario.header.message.MessageReply;

public class ScanVmInstanceMetadataFromPrimaryStorageReply extends MessageReply {
    public List<String> metadata = new ArrayList<>();
    public List<String> failedHostUuids = new ArrayList<>();
}
