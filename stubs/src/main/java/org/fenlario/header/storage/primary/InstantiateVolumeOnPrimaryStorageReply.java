// Stand-in: the node's reply to creating a temporary volume beside another.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class InstantiateVolumeOnPrimaryStorageReply extends MessageReply {
    public String installPath;
}
