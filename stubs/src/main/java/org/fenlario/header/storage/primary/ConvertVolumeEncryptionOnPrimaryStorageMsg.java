// Stand-in: the node's message for converting a volume's encryption.
package org.fenlario.header.storage.primary;

public class ConvertVolumeEncryptionOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public boolean encrypt;
}
