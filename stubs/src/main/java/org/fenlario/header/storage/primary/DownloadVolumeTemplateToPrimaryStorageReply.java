// Stand-in: the node's reply to creating a volume from an image's template.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class DownloadVolumeTemplateToPrimaryStorageReply extends MessageReply {
    public String installPath;
}
