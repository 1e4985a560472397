// Stand-in: the node's message for writing a VM's metadata.
package org.fenlario.header.vm.metadata;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

public class UpdateVmInstanceMetadataOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String vmInstanceUuid;
    public String rootVolumeUuid;
    public String metadata;
}
