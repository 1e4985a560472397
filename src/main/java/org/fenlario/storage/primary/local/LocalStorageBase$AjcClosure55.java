/*
 * Carries a BackupVolumeSnapshotFromPrimaryStorageToBackupStorageMsg and its LocalStorageBase
 * target through around advice, and calls handle_aroundBody54 with them and the join point on run.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.BackupVolumeSnapshotFromPrimaryStorageToBackupStorageMsg;

public class LocalStorageBase$AjcClosure55 extends AroundClosure {

    public LocalStorageBase$AjcClosure55(
        Object[] args
    ) {
        super(args);
    }

    public Object run(Object[] args) {
        // A state array with fewer than three entries fails here. The handler's result, if any, is
        // replaced by null.
        LocalStorageBase.handle_aroundBody54((LocalStorageBase)((Object[])this.state)[0], (BackupVolumeSnapshotFromPrimaryStorageToBackupStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
