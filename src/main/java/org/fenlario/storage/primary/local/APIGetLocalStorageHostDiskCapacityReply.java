/*
 * Reply holding the matching host capacity rows of one storage; it is empty when the host has
 * none.
 */
package org.fenlario.storage.primary.local;

import java.util.List;
import org.fenlario.header.message.MessageReply;

/**
 * The disk capacities of the hosts asked for.
 */
public class APIGetLocalStorageHostDiskCapacityReply extends MessageReply {
    public List<LocalStorageHostRefVO> inventories;
}
