/*
 * Closure that calls createTemporaryEmptyVolume_aroundBody12 with the backend, an
 * InstantiateTemporaryVolumeOnPrimaryStorageMsg, a ReturnValueCompletion and the JoinPoint held in
 * its state array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.InstantiateTemporaryVolumeOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure13 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure13(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Unlike the handle closures, this one targets createTemporaryEmptyVolume; slot 0 is cast
        // by its fully qualified name, the run argument is not read, and null is always returned.
        LocalStorageKvmBackend.createTemporaryEmptyVolume_aroundBody12((org.fenlario.storage.primary.local.LocalStorageKvmBackend)state[0], (InstantiateTemporaryVolumeOnPrimaryStorageMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
