/*
 * Names a host and the amount to add back to its available capacity; the tests show the result
 * never goes above that host's total.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Gives capacity back to a host.
 */
public class LocalStorageReturnHostCapacityMsg extends PrimaryStorageMessage {
    public String hostUuid;
    public long size;
}
