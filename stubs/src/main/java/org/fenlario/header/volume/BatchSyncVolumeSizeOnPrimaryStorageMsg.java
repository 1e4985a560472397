// Stand-in: the node's message for reading the sizes of volumes on one host.
package org.fenlario.header.volume;

import java.util.Map;
import org.fenlario.header.storage.primary.PrimaryStorageMessage;

public class BatchSyncVolumeSizeOnPrimaryStorageMsg extends PrimaryStorageMessage {
    public String hostUuid;
    public Map<String, String> volumeUuidInstallPaths;
}
