/*
 * Closure that calls handle_aroundBody132 with the backend, a
 * RebaseVolumeBackingFileOnPrimaryStorageMsg, a String, a ReturnValueCompletion and the JoinPoint
 * stored in its state array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.RebaseVolumeBackingFileOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure133 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure133(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // The String occupies index 2, ahead of the completion and join point; the run parameter
        // is ignored and the result is always null.
        LocalStorageKvmBackend.handle_aroundBody132((LocalStorageKvmBackend)state[0], (RebaseVolumeBackingFileOnPrimaryStorageMsg)state[1], (String)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
