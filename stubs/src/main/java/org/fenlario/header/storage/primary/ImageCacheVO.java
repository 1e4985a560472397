// Stand-in for the management node's image cache record.
package org.fenlario.header.storage.primary;

public class ImageCacheVO {
    public String imageUuid;
    public String primaryStorageUuid;
    public String hostUuid;
    public String installPath;
}
