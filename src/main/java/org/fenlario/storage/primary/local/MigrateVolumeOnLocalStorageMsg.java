/*
 * Names a volume, its current install path and the destination host for a move that carries the
 * volume's snapshots along with it.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageMessage;

/**
 * Moves a volume and its snapshots to another host.
 */
public class MigrateVolumeOnLocalStorageMsg extends PrimaryStorageMessage {
    public String volumeUuid;
    public String installPath;
    public String destHostUuid;
}
