// Stand-in: the node's message for cleaning up one VM's metadata.
package org.fenlario.header.storage.primary;

public class CleanupVmInstanceMetadataOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String vmInstanceUuid;
    public String rootVolumeUuid;
}
