// Stand-in: the node's message for cleaning up every VM's metadata.
package org.fenlario.header.storage.primary;

public class CleanupAllVmMetadataOnPrimaryStorageMsg extends PrimaryStorageMessage {
}
