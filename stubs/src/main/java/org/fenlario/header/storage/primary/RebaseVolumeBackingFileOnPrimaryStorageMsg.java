// Stand-in: the node's message for rebasing a volume onto another backing file.
package org.fenlario.header.storage.primary;

public class RebaseVolumeBackingFileOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public String backingFile;
}
