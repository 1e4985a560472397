// Stand-in: the node's message for reading a VM's metadata.
package org.fenlario.header.storage.primary;

public class GetVmInstanceMetadataFromPrimaryStorageMsg extends PrimaryStorageMessage {
    public String vmInstanceUuid;
    public String rootVolumeUuid;
}
