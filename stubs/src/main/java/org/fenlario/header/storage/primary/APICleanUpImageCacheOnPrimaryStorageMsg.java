// Stand-in: the node's message for cleaning up a primary storage's unused image caches.
package org.fenlario.header.storage.primary;

public class APICleanUpImageCacheOnPrimaryStorageMsg extends PrimaryStorageMessage {
}
