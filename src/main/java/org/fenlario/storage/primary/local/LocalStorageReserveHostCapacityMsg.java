/*
 * Names a host and the amount to take from its available capacity; the tests show a reservation
 * that is too large fails and changes nothing.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Takes capacity from a host.
 */
public class LocalStorageReserveHostCapacityMsg extends PrimaryStorageMessage {
    public String hostUuid;
    public long size;
}
