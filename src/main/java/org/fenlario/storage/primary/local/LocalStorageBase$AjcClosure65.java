/*
 * Lets around advice continue into handle_aroundBody64 for a TakeSnapshotMsg, with the target,
 * message and join point held in the closure state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.TakeSnapshotMsg;

public class LocalStorageBase$AjcClosure65 extends AroundClosure {

    public LocalStorageBase$AjcClosure65(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // run ignores its args parameter, and returns null once the handler call finishes.
        LocalStorageBase.handle_aroundBody64((LocalStorageBase)((Object[])this.state)[0], (TakeSnapshotMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
