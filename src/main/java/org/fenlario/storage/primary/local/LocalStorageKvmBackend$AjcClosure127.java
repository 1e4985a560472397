/*
 * Closure that calls handle_aroundBody126 with the backend, a
 * ScanVmInstanceMetadataFromPrimaryStorageMsg, a String, a ReturnValueCompletion and the JoinPoint
 * kept in its state array.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.primary.ScanVmInstanceMetadataFromPrimaryStorageMsg;

public class LocalStorageKvmBackend$AjcClosure127 extends AroundClosure {
    public LocalStorageKvmBackend$AjcClosure127(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        // The arguments come from the state captured at construction; the String must be at index
        // 2 and the join point at index 4.
        LocalStorageKvmBackend.handle_aroundBody126((LocalStorageKvmBackend)state[0], (ScanVmInstanceMetadataFromPrimaryStorageMsg)state[1], (String)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
