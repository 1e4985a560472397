// Stand-in: the node's message for connecting a primary storage.
package org.fenlario.header.storage.primary;

public class ConnectPrimaryStorageMsg extends PrimaryStorageMessage {
    public boolean newAdded;
}
