/*
 * Closure that runs handle_aroundBody128 for a CleanupVmInstanceMetadataOnPrimaryStorageMsg,
 * passing the backend, message, a String, the ReturnValueCompletion and the JoinPoint from its
 * state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.CleanupVmInstanceMetadataOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure129 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure129(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Five slots are cast from the constructor's state and the run parameter is ignored; a
        // wrong slot type raises ClassCastException, and null is returned.
        LocalStorageKvmBackend.handle_aroundBody128((LocalStorageKvmBackend)state[0], (CleanupVmInstanceMetadataOnPrimaryStorageMsg)state[1], (String)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
