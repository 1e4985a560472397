// Stand-in: the node's reply to re-initializing a root volume from its image.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class ReInitRootVolumeFromTemplateOnPrimaryStorageReply extends MessageReply {
    public String newVolumeInstallPath;
}
