/*
 * Closure that runs handle_aroundBody104 for a CancelDownloadBitsFromKVMHostToPrimaryStorageMsg,
 * using the backend, message, ReturnValueCompletion and JoinPoint stored in its four-slot state
 * array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.CancelDownloadBitsFromKVMHostToPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure105 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure105(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // The values come from the state captured by the constructor, not from the array passed to
        // run; a mismatched slot causes a ClassCastException.
        LocalStorageKvmBackend.handle_aroundBody104((LocalStorageKvmBackend)state[0], (CancelDownloadBitsFromKVMHostToPrimaryStorageMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
