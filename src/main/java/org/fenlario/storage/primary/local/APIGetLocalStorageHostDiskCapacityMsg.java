/*
 * Request whose null hostUuid makes the handler return every capacity row of the storage.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Asks the disk capacity of one host, or of every host when none is named.
 */
public class APIGetLocalStorageHostDiskCapacityMsg extends PrimaryStorageMessage {
    public String hostUuid;
}
