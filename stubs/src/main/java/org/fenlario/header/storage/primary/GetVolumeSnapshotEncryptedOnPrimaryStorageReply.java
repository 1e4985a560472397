// Stand-in: the node's reply to asking whether a snapshot is encrypted.
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class GetVolumeSnapshotEncryptedOnPrimaryStorageReply extends MessageReply {
    public boolean encrypted;
}
