// Stand-in: the node's reply to estimating the size of a template made from a volume.
package org.fenlario.storage.primary;

import org.fenlario.header.message.MessageReply;

public class EstimateVolumeTemplateSizeOnPrimaryStorageReply extends MessageReply {
    public long size;
    public long actualSize;

    public void setSize(long size) {
        this.size = size;
    }

    public void setActualSize(long actualSize) {
        this.actualSize = actualSize;
    }
}
