// Stand-in for the management node's AsyncBackup: what an exception in an async body is reported to.
package org.fenlario.header.core;

public interface AsyncBackup {
}
