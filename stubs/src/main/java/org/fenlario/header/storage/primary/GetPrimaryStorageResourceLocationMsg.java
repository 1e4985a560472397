// Stand-in: the node's message for asking which hosts hold resources.
package org.fenlario.header.storage.primary;

import java.util.List;

public class GetPrimaryStorageResourceLocationMsg extends PrimaryStorageMessage {
    public List<String> resourceUuids;
}
