// Stand-in: the node's reply to attaching, connecting, pinging and syncing a primary
// storage: the storage as it stands afterwards.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class PrimaryStorageReply extends MessageReply {
    public PrimaryStorageVO inventory;
}
