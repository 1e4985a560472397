// Stand-in: the node's reply to changing a volume's type.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class ChangeVolumeTypeOnPrimaryStorageReply extends MessageReply {
    public String installPath;
}
