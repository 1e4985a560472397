// Stand-in: the node's message for asking the image a volume is based on.
package org.fenlario.header.storage.primary;

public class GetVolumeRootImageUuidFromPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
