/*
 * Wraps the handling of UploadBitsFromLocalStorageToBackupStorageMsg for AspectJ around advice.
 * run calls handle_aroundBody32 with the target, message and join point held in state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure33 extends AroundClosure {

    public LocalStorageBase$AjcClosure33(
        Object[] args
    ) {
        super(args);
    }

    public Object run(Object[] args) {
        // Casting this.state to Object[] reads the same field that the plain state accesses after
        // it read.
        LocalStorageBase.handle_aroundBody32((LocalStorageBase)((Object[])this.state)[0], (UploadBitsFromLocalStorageToBackupStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
