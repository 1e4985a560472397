// Stand-in: the node's message for pinging a primary storage.
package org.fenlario.header.storage.primary;

public class PingPrimaryStorageMsg extends PrimaryStorageMessage {
}
