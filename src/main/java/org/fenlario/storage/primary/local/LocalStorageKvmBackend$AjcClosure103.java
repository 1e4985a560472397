/*
 * Closure whose run calls handle_aroundBody102 on LocalStorageKvmBackend, passing the backend, the
 * DownloadBitsFromKVMHostToPrimaryStorageMsg, the ReturnValueCompletion and the JoinPoint taken
 * from its state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.DownloadBitsFromKVMHostToPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure103 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure103(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Slots 0 to 3 must hold these four types in this order; the run parameter is not read,
        // and the result is always null.
        LocalStorageKvmBackend.handle_aroundBody102((LocalStorageKvmBackend)state[0], (DownloadBitsFromKVMHostToPrimaryStorageMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
