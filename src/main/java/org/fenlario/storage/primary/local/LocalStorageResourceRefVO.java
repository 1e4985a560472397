/*
 * One row that links a resource's uuid and type to the host and primary storage holding it, along
 * with the size it occupies there.
 */
package org.fenlario.storage.primary.local;

/**
 * Records which host of a local primary storage holds a resource, and the capacity it takes there.
 */
public class LocalStorageResourceRefVO {
    public String resourceUuid;
    public String resourceType;
    public String hostUuid;
    public String primaryStorageUuid;
    public long size;
}
