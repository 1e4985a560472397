/*
 * Closure for APILocalStorageGetVolumeMigratableHostsMsg: run takes the target, message and join
 * point from state and invokes handle_aroundBody2.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure3 extends AroundClosure {

    public LocalStorageBase$AjcClosure3(
        Object[] args
    ) {
        super(args);
    }

    public Object run(Object[] args) {
        // The target comes from state[0], not from the args passed to run.
        LocalStorageBase.handle_aroundBody2((LocalStorageBase)state[0], (APILocalStorageGetVolumeMigratableHostsMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
