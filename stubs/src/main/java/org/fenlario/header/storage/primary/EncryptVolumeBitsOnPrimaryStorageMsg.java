// Stand-in: the node's message for encrypting a volume's bits.
package org.fenlario.header.storage.primary;

public class EncryptVolumeBitsOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
}
