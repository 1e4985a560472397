/*
 * Closure that calls checkHostAttachedPSMountPath_aroundBody110 with the backend, a String, a
 * ReturnValueCompletion and the JoinPoint held in its state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class LocalStorageKvmBackend$AjcClosure111 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure111(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Slot 1 is a plain String, not a message; the state is read from the constructor and null
        // is always returned.
        LocalStorageKvmBackend.checkHostAttachedPSMountPath_aroundBody110((LocalStorageKvmBackend)state[0], (String)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
