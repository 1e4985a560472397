// Stand-in: the node's reply to asking the image a volume is based on.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class GetVolumeRootImageUuidFromPrimaryStorageReply extends MessageReply {
    public String imageUuid;
}
