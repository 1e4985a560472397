// Stand-in for the management node's host inventory.
package org.fenlario.header.host;

public class HostInventory {
    public String uuid;
    public String clusterUuid;
    public String managementIp;
    public String status;
    public String hypervisorType;
}
