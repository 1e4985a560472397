// Stand-in: the node's message for asking a primary storage's usage.
package org.fenlario.header.storage.primary;

public class GetPrimaryStorageUsageReportMsg extends PrimaryStorageMessage {
}
