// Stand-in: the node's message for asking a volume's backing chain.
package org.fenlario.header.storage.primary;

public class GetVolumeBackingChainFromPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
