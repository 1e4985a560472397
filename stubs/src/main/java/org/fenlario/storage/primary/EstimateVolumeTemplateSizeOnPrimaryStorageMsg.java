// Stand-in: the node's message for estimating the size of a template made from a volume.
package org.fenlario.storage.primary;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

public class EstimateVolumeTemplateSizeOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
