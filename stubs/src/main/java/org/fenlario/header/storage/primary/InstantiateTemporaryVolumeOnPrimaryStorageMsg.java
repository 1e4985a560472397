// Stand-in: the node's message for creating a temporary volume beside another.
package org.fenlario.header.storage.primary;

public class InstantiateTemporaryVolumeOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String originVolumeUuid;
    public long size;
}
