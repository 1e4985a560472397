/*
 * Replays a captured LocalStorageBase and GetDownloadBitsFromKVMHostProgressMsg into
 * handle_aroundBody18, so AspectJ advice can proceed into the progress handler.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.GetDownloadBitsFromKVMHostProgressMsg;

public class LocalStorageBase$AjcClosure19 extends AroundClosure {

    public LocalStorageBase$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot 0 is the target, slot 1 the message and slot 2 the join point.
        LocalStorageBase.handle_aroundBody18((LocalStorageBase)state[0], (GetDownloadBitsFromKVMHostProgressMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
