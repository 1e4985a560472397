/*
 * Lets AspectJ around advice resume handle_aroundBody48 for a
 * MergeVolumeSnapshotOnPrimaryStorageMsg by storing the target, message and join point in the
 * closure state.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.MergeVolumeSnapshotOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure49 extends AroundClosure {

    public LocalStorageBase$AjcClosure49(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // run ignores its args and always returns null, leaving the outcome to the handler itself.
        LocalStorageBase.handle_aroundBody48((LocalStorageBase)((Object[])this.state)[0], (MergeVolumeSnapshotOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
