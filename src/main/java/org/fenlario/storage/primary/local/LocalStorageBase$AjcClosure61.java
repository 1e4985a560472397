/*
 * Closure for DeleteSnapshotOnPrimaryStorageMsg: the three captured values are unpacked from state
 * and passed to handle_aroundBody60 when around advice proceeds.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DeleteSnapshotOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure61 extends AroundClosure {

    public LocalStorageBase$AjcClosure61(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // A mismatch between the slot contents and these casts surfaces as a ClassCastException.
        LocalStorageBase.handle_aroundBody60((LocalStorageBase)((Object[])this.state)[0], (DeleteSnapshotOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
