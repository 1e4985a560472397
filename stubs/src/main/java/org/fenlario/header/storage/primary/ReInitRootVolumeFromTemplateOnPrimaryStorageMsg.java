// Stand-in: the node's message for re-initializing a root volume from its image.
package org.fenlario.header.storage.primary;

public class ReInitRootVolumeFromTemplateOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public String imageUuid;
}
