/*
 * Holds the four inputs for making an empty volume: the target host, the volume's uuid and type,
 * and its size.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Creates an empty volume on a named host.
 */
public class LocalStorageCreateEmptyVolumeMsg extends PrimaryStorageMessage {
    public String hostUuid;
    public String volumeUuid;
    public String volumeType;
    public long size;
}
