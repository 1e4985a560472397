/*
 * Keeps a DownloadImageToPrimaryStorageCacheMsg, its LocalStorageBase target and the join point in
 * state, so that run can proceed into handle_aroundBody46 under AspectJ around advice.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.DownloadImageToPrimaryStorageCacheMsg;

public class LocalStorageBase$AjcClosure47 extends AroundClosure {

    public LocalStorageBase$AjcClosure47(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The casts follow the slot order target, message, join point. Any result of the body is
        // discarded.
        LocalStorageBase.handle_aroundBody46((LocalStorageBase)((Object[])this.state)[0], (DownloadImageToPrimaryStorageCacheMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
