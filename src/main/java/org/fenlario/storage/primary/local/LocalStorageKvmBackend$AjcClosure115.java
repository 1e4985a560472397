/*
 * Closure that runs handle_aroundBody114 for a GetDownloadBitsFromKVMHostProgressMsg, with the
 * backend, message, ReturnValueCompletion and JoinPoint held in its state array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.GetDownloadBitsFromKVMHostProgressMsg;

public class LocalStorageKvmBackend$AjcClosure115 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure115(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Takes its arguments from the state captured at construction, not from the run parameter;
        // each cast must match its slot or ClassCastException is thrown.
        LocalStorageKvmBackend.handle_aroundBody114((LocalStorageKvmBackend)state[0], (GetDownloadBitsFromKVMHostProgressMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
