// Stand-in: the node's message for shrinking a snapshot.
package org.fenlario.header.storage.snapshot;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

public class ShrinkVolumeSnapshotOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String snapshotUuid;
    public String installPath;
}
