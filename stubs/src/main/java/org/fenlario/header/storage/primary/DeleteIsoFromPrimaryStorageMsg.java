// Stand-in: the node's message for deleting an ISO.
package org.fenlario.header.storage.primary;

public class DeleteIsoFromPrimaryStorageMsg extends PrimaryStorageMessage {
    public String isoUuid;
    public String installPath;
}
