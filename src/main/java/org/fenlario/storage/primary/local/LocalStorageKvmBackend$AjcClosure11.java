/*
 * Closure that calls handle_aroundBody10 on LocalStorageKvmBackend with the backend, the
 * DownloadVolumeTemplateToPrimaryStorageMsg, the ReturnValueCompletion and the JoinPoint stored in
 * its state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.DownloadVolumeTemplateToPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure11 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure11(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // The array parameter is not used; slots 0 to 3 of the captured state must match the
        // casts, and the return value is always null.
        LocalStorageKvmBackend.handle_aroundBody10((LocalStorageKvmBackend)state[0], (DownloadVolumeTemplateToPrimaryStorageMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
