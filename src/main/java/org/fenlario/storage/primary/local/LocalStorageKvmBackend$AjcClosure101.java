/*
 * Closure that, when run, calls LocalStorageKvmBackend.handle_aroundBody100 with the backend, the
 * AskInstallPathForNewSnapshotMsg, the ReturnValueCompletion and the JoinPoint held in its state
 * array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.AskInstallPathForNewSnapshotMsg;

public class LocalStorageKvmBackend$AjcClosure101 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure101(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // Reads the state field set at construction and ignores the array argument; a wrong slot
        // order throws ClassCastException.
        LocalStorageKvmBackend.handle_aroundBody100((LocalStorageKvmBackend)state[0], (AskInstallPathForNewSnapshotMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
