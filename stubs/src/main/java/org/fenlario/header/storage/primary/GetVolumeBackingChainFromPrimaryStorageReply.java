// Stand-in: the node's reply to asking a volume's backing chain.
package org.fenlario.header.storage.primary;

import java.util.List;
import org.fenlario.header.message.MessageReply;

public class GetVolumeBackingChainFromPrimaryStorageReply extends MessageReply {
    public List<String> backingChain;
}
