/*
 * Closure for LocalStorageCreateEmptyVolumeMsg: the state array set at construction is unpacked in
 * run and passed to handle_aroundBody42.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure43 extends AroundClosure {

    public LocalStorageBase$AjcClosure43(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot 0 must be a LocalStorageBase and slot 1 the message, or a ClassCastException is
        // thrown.
        LocalStorageBase.handle_aroundBody42((LocalStorageBase)((Object[])this.state)[0], (LocalStorageCreateEmptyVolumeMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
