/*
 * Closure that calls handle_aroundBody116 on LocalStorageKvmBackend with the backend, the
 * GetVolumeSnapshotEncryptedOnPrimaryStorageMsg, the ReturnValueCompletion and the JoinPoint in
 * its state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.GetVolumeSnapshotEncryptedOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure117 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure117(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // The four slots are read in order from the constructor's state, the array argument is
        // unused, and the result is always null.
        LocalStorageKvmBackend.handle_aroundBody116((LocalStorageKvmBackend)state[0], (GetVolumeSnapshotEncryptedOnPrimaryStorageMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
