/*
 * Closure that runs handle_aroundBody130 for a CleanupAllVmMetadataOnPrimaryStorageMsg, with the
 * backend, message, a String, the ReturnValueCompletion and the JoinPoint from its state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.CleanupAllVmMetadataOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure131 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure131(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Reads the five slots in order from the constructor's state instead of the array
        // argument; each cast must match or ClassCastException is thrown.
        LocalStorageKvmBackend.handle_aroundBody130((LocalStorageKvmBackend)state[0], (CleanupAllVmMetadataOnPrimaryStorageMsg)state[1], (String)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
