/*
 * Resumes handling of a RevertVolumeFromSnapshotOnPrimaryStorageMsg: run reads the target, message
 * and join point from the captured state and calls handle_aroundBody56.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.RevertVolumeFromSnapshotOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure57 extends AroundClosure {

    public LocalStorageBase$AjcClosure57(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot order is fixed: target first, message second, join point third.
        LocalStorageBase.handle_aroundBody56((LocalStorageBase)((Object[])this.state)[0], (RevertVolumeFromSnapshotOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
