package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure5 extends AroundClosure {

    public LocalStorageBase$AjcClosure5(
        Object[] args
    ) {
        super(args);
    }

    public Object run(Object[] args) {
        // state[0] is left unused here, so the args array passed to run must carry the target in
        // position 0.
        // the target is taken from the arguments passed to run, the rest from the captured state
        LocalStorageBase.handle_aroundBody4((LocalStorageBase)args[0], (APILocalStorageGetVolumeMigratableHostsMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
