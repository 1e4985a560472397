// Stand-in: the node's message for reading a volume's sizes.
package org.fenlario.header.storage.primary;

public class SyncVolumeSizeOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
