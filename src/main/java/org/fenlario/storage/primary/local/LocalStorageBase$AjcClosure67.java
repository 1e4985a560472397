/*
 * Stores a CommitVolumeSnapshotOnPrimaryStorageMsg, its target and the join point, so that run can
 * hand them to handle_aroundBody66 when AspectJ proceeds.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CommitVolumeSnapshotOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure67 extends AroundClosure {

    public LocalStorageBase$AjcClosure67(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot 0 becomes the target, slot 1 the message and slot 2 the join point. The return
        // value is always null.
        LocalStorageBase.handle_aroundBody66((LocalStorageBase)((Object[])this.state)[0], (CommitVolumeSnapshotOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
