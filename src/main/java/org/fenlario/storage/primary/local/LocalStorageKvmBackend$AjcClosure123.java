/*
 * Closure that calls handle_aroundBody122 with the backend, an
 * UpdateVmInstanceMetadataOnPrimaryStorageMsg, a String, a ReturnValueCompletion and the JoinPoint
 * held in its state array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.metadata.UpdateVmInstanceMetadataOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure123 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure123(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Reads all five slots from the constructor's state, not from the run parameter; a slot of
        // the wrong type throws ClassCastException.
        LocalStorageKvmBackend.handle_aroundBody122((LocalStorageKvmBackend)state[0], (UpdateVmInstanceMetadataOnPrimaryStorageMsg)state[1], (String)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
