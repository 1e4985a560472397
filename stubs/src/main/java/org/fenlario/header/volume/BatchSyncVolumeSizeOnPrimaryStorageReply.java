// Stand-in: the node's reply to reading the sizes of volumes on one host.
package org.fenlario.header.volume;

import java.util.Map;
import org.fenlario.header.message.MessageReply;

public class BatchSyncVolumeSizeOnPrimaryStorageReply extends MessageReply {
    public Map<String, Long> actualSizes;

    public void setActualSizes(Map<String, Long> actualSizes) {
        this.actualSizes = actualSizes;
    }
}
