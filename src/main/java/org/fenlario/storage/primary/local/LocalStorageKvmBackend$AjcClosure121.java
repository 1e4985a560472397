/*
 * Closure that runs handle_aroundBody120 for a PullVolumeSnapshotOnPrimaryStorageMsg, passing the
 * backend, the message, a String, the ReturnValueCompletion and the JoinPoint from its state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.PullVolumeSnapshotOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure121 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure121(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // The five-slot state must hold the String at index 2; the closure ignores the array
        // passed to run and returns null.
        LocalStorageKvmBackend.handle_aroundBody120((LocalStorageKvmBackend)state[0], (PullVolumeSnapshotOnPrimaryStorageMsg)state[1], (String)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
