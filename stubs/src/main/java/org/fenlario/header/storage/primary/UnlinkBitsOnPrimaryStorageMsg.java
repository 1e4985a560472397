// Stand-in: the node's message for unlinking a resource's bits.
package org.fenlario.header.storage.primary;

public class UnlinkBitsOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String resourceUuid;
    public String installPath;
}
