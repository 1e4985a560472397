// Stand-in: the node's reply to reading a VM's metadata.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class GetVmInstanceMetadataFromPrimaryStorageReply extends MessageReply {
    public String metadata;
}
