/*
 * Holds one capacity row per host. addHostRef creates each row at the first init, with the
 * physical figures equal to the logical ones.
 */
package org.fenlario.storage.primary.local;

/**
 * Records one host's disk capacity as a local primary storage uses it.
 */
public class LocalStorageHostRefVO {
    public String hostUuid;
    public String primaryStorageUuid;
    public long totalCapacity;
    public long availableCapacity;
    public long totalPhysicalCapacity;
    public long availablePhysicalCapacity;
}
