/*
 * Closure that runs handle_aroundBody134 for an EncryptVolumeBitsOnPrimaryStorageMsg, passing the
 * backend, message, ReturnValueCompletion and JoinPoint from its four-slot state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.EncryptVolumeBitsOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure135 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure135(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Arguments come from the state set at construction, not the run parameter; a mismatched
        // slot throws ClassCastException, and null is returned.
        LocalStorageKvmBackend.handle_aroundBody134((LocalStorageKvmBackend)state[0], (EncryptVolumeBitsOnPrimaryStorageMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
