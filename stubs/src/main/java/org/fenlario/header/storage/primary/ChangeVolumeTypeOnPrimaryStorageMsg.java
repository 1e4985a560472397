// Stand-in: the node's message for changing a volume's type.
package org.fenlario.header.storage.primary;

public class ChangeVolumeTypeOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public String targetType;
}
