// Stand-in for the management node's completion base: keeps the backups it was given.
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class AbstractCompletion implements AsyncBackup {
    public final AsyncBackup[] backups;

    protected AbstractCompletion(AsyncBackup... backups) {
        this.backups = backups;
    }

    public abstract void fail(ErrorCode errorCode);
}
