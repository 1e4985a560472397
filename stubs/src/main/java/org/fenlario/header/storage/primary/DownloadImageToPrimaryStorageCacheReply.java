// Stand-in: the node's reply to downloading an image into a host's image cache.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class DownloadImageToPrimaryStorageCacheReply extends MessageReply {
    public String installPath;
}
