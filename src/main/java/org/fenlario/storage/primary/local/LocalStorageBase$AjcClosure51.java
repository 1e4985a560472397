/*
 * Holds a FlattenVolumeOnPrimaryStorageMsg together with its target and join point, and run
 * forwards them to handle_aroundBody50 when the advice proceeds.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.FlattenVolumeOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure51 extends AroundClosure {

    public LocalStorageBase$AjcClosure51(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // If slot 1 holds another message type, the cast throws ClassCastException before the
        // handler runs.
        LocalStorageBase.handle_aroundBody50((LocalStorageBase)((Object[])this.state)[0], (FlattenVolumeOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
