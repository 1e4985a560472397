/*
 * Keeps a ReInitRootVolumeFromTemplateOnPrimaryStorageMsg, its target and the join point in the
 * AroundClosure state, so AspectJ can proceed into handle_aroundBody58 through run.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.ReInitRootVolumeFromTemplateOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure59 extends AroundClosure {

    public LocalStorageBase$AjcClosure59(
        Object[] args
    ) {
        super(args);
    }

    public Object run(Object[] args) {
        // Nothing from run's own args reaches the handler, and run returns null afterwards.
        LocalStorageBase.handle_aroundBody58((LocalStorageBase)((Object[])this.state)[0], (ReInitRootVolumeFromTemplateOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
