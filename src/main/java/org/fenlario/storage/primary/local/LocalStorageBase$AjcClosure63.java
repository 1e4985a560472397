/*
 * Holds a CheckSnapshotMsg with its LocalStorageBase target and join point, and run forwards them
 * to handle_aroundBody62.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CheckSnapshotMsg;

public class LocalStorageBase$AjcClosure63 extends AroundClosure {

    public LocalStorageBase$AjcClosure63(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Only state is read, by fixed position, and the result is null.
        LocalStorageBase.handle_aroundBody62((LocalStorageBase)((Object[])this.state)[0], (CheckSnapshotMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
