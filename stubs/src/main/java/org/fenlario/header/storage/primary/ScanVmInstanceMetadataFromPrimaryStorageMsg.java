// Stand-in: the node's message for scanning VM metadata on every host.
package org.fenlario.header.storage.primary;

public class ScanVmInstanceMetadataFromPrimaryStorageMsg extends PrimaryStorageMessage {
}
