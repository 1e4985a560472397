/*
 * Keeps a LocalStorageBase, a GetVolumeBackingChainFromPrimaryStorageMsg and a JoinPoint in the
 * AroundClosure state, and forwards them to handle_aroundBody28 once AspectJ proceeds.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.GetVolumeBackingChainFromPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure29 extends AroundClosure {

    public LocalStorageBase$AjcClosure29(
        Object[] args
    ) {
        super(args);
    }

    public Object run(Object[] args) {
        // Each cast relies on the fixed slot order of target, then message, then join point.
        LocalStorageBase.handle_aroundBody28((LocalStorageBase)state[0], (GetVolumeBackingChainFromPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
