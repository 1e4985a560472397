/*
 * Closure that calls handle_aroundBody118 with five state slots: the backend, the
 * CommitVolumeSnapshotOnPrimaryStorageMsg, a String, the ReturnValueCompletion and the JoinPoint.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.CommitVolumeSnapshotOnPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure119 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure119(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // The extra String sits at slot 2, which shifts the completion to slot 3 and the join
        // point to slot 4; the run argument is ignored.
        LocalStorageKvmBackend.handle_aroundBody118((LocalStorageKvmBackend)state[0], (CommitVolumeSnapshotOnPrimaryStorageMsg)state[1], (String)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
