/*
 * Names the single host to detach from the primary storage this message targets, together with the
 * resource refs and capacity that host held.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Removes a host, and what it holds, from a local primary storage.
 */
public class RemoveHostFromLocalStorageMsg extends PrimaryStorageMessage {
    public String hostUuid;
}
