/*
 * Closure that runs handle_aroundBody108 for an UnlinkBitsOnPrimaryStorageMsg, passing the
 * backend, the message, the ReturnValueCompletion and the JoinPoint from its state array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.UnlinkBitsOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure109 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure109(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Reads state set when the closure was built and ignores the array argument; each slot is
        // cast, so a wrong type fails with ClassCastException.
        LocalStorageKvmBackend.handle_aroundBody108((LocalStorageKvmBackend)state[0], (UnlinkBitsOnPrimaryStorageMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
