/*
 * Resumes handle_aroundBody34 for a CreateTemporaryVolumeFromSnapshotMsg, taking the
 * LocalStorageBase target, the message and the join point from its state array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure35 extends AroundClosure {

    public LocalStorageBase$AjcClosure35(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // run ignores its own args, and null is its only return value.
        LocalStorageBase.handle_aroundBody34((LocalStorageBase)((Object[])this.state)[0], (CreateTemporaryVolumeFromSnapshotMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
