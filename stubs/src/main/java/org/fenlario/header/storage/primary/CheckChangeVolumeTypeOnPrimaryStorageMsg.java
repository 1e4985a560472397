// Stand-in: the node's message for checking that a volume's type can be changed.
package org.fenlario.header.storage.primary;

public class CheckChangeVolumeTypeOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String targetType;
}
