/*
 * Closure for PullVolumeSnapshotOnPrimaryStorageMsg: run unpacks the target, message and join
 * point from the inherited state array and calls handle_aroundBody68.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.PullVolumeSnapshotOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure69 extends AroundClosure {

    public LocalStorageBase$AjcClosure69(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The casts depend on the order in which state was filled, and run's own args are not
        // used.
        LocalStorageBase.handle_aroundBody68((LocalStorageBase)((Object[])this.state)[0], (PullVolumeSnapshotOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
