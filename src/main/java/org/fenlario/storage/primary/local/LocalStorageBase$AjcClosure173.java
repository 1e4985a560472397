/*
 * Captures a LocalStorageBase target, a boolean, a HostInventory, a WhileCompletion and a join
 * point, then replays them into lambda$2_aroundBody172 when AspectJ proceeds through this closure.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.host.HostInventory;

public class LocalStorageBase$AjcClosure173 extends AroundClosure {

    public LocalStorageBase$AjcClosure173(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The casts must follow the order in which the state array was filled; if they don't, the
        // mismatch shows up here as a ClassCastException.
        LocalStorageBase.lambda$2_aroundBody172((LocalStorageBase)state[0], Conversions.booleanValue(state[1]), (HostInventory)state[2], (WhileCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
