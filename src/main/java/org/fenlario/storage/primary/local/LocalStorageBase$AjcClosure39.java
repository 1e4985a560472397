/*
 * Lets around advice on the LocalStorageReserveHostCapacityMsg handler continue: run takes three
 * entries from state and passes them to handle_aroundBody38.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure39 extends AroundClosure {

    public LocalStorageBase$AjcClosure39(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state must hold the target, then the message, then the join point, or a cast fails.
        LocalStorageBase.handle_aroundBody38((LocalStorageBase)((Object[])this.state)[0], (LocalStorageReserveHostCapacityMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
