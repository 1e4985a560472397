/*
 * Closure for GetVolumeRootImageUuidFromPrimaryStorageMsg: the target, message and join point held
 * in state are passed unchanged to handle_aroundBody26 when run is called.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.GetVolumeRootImageUuidFromPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure27 extends AroundClosure {

    public LocalStorageBase$AjcClosure27(
        Object[] args
    ) {
        super(args);
    }

    public Object run(Object[] args) {
        // Any result of the body is dropped, and run returns null.
        LocalStorageBase.handle_aroundBody26((LocalStorageBase)state[0], (GetVolumeRootImageUuidFromPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
