// Stand-in for the management node's primary storage message: the bus routes it by its storage.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.Message;

public abstract class PrimaryStorageMessage extends Message {
    public String primaryStorageUuid;
}
