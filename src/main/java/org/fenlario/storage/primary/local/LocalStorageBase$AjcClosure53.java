/*
 * Closure for CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg: AspectJ fills state with the
 * target, message and join point, and run passes them on to handle_aroundBody52.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure53 extends AroundClosure {

    public LocalStorageBase$AjcClosure53(
        Object[] args
    ) {
        super(args);
    }

    public Object run(Object[] args) {
        // The args parameter is never consulted. Position in state alone decides which value
        // becomes which argument.
        LocalStorageBase.handle_aroundBody52((LocalStorageBase)((Object[])this.state)[0], (CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
