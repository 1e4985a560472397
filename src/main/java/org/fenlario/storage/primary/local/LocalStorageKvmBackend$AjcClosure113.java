/*
 * Closure that calls initializeHostAttachedPSMountPath_aroundBody112 with the backend, a String, a
 * Completion and the JoinPoint from its state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class LocalStorageKvmBackend$AjcClosure113 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure113(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Slot 2 is cast to a plain Completion rather than a ReturnValueCompletion; the run
        // argument is ignored and null is returned.
        LocalStorageKvmBackend.initializeHostAttachedPSMountPath_aroundBody112((LocalStorageKvmBackend)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
