/*
 * Closure that calls LocalStorageKvmBackend.handle_aroundBody106 with the backend, the
 * ChangeVolumeTypeOnPrimaryStorageMsg, the ReturnValueCompletion and the JoinPoint kept in its
 * state array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.ChangeVolumeTypeOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure107 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure107(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Uses the constructor's state, not the run argument; slot order is backend, message,
        // completion, join point, and null is always returned.
        LocalStorageKvmBackend.handle_aroundBody106((LocalStorageKvmBackend)state[0], (ChangeVolumeTypeOnPrimaryStorageMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
