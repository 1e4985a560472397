/*
 * Reply listing connected hosts in attached clusters, other than the volume's current host, that
 * have enough free capacity.
 */
package org.fenlario.storage.primary.local;

import java.util.List;
import org.fenlario.header.host.HostInventory;
import org.fenlario.header.message.MessageReply;

/**
 * The hosts a volume can migrate to.
 */
public class APILocalStorageGetVolumeMigratableHostsReply extends MessageReply {
    public List<HostInventory> inventories;
}
