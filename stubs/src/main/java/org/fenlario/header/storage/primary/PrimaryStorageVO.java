// Stand-in for the management node's primary storage record.
package org.fenlario.header.storage.primary;

import java.util.ArrayList;
import java.util.List;

public class PrimaryStorageVO {
    public String uuid;
    public String url;
    public long totalCapacity;
    public long availableCapacity;
    public long totalPhysicalCapacity;
    public long availablePhysicalCapacity;
    public List<String> attachedClusterUuids = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }
}
