// Stand-in: the node's message for attaching a cluster to a primary storage.
package org.fenlario.header.storage.primary;

public class AttachPrimaryStorageToClusterMsg extends PrimaryStorageMessage {
    public String clusterUuid;
}
