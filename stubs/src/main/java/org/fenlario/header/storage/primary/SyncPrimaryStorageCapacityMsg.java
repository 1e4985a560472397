// Stand-in: the node's message for syncing a primary storage's physical capacity.
package org.fenlario.header.storage.primary;

public class SyncPrimaryStorageCapacityMsg extends PrimaryStorageMessage {
}
