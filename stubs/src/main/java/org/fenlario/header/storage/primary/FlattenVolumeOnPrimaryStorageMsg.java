// Stand-in: the node's message for flattening a volume.
package org.fenlario.header.storage.primary;

public class FlattenVolumeOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
