// Stand-in: the node's reply to asking which hosts hold resources.
package org.fenlario.header.storage.primary;

import java.util.HashMap;
import java.util.Map;
import org.fenlario.header.message.MessageReply;

public class GetPrimaryStorageResourceLocationReply extends MessageReply {
    public Map<String, String> hostUuids = new HashMap<>();
}
