/*
 * Holds a LocalStorageReturnHostCapacityMsg with its target and join point, so AspectJ advice can
 * proceed into handle_aroundBody36 by calling run.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure37 extends AroundClosure {

    public LocalStorageBase$AjcClosure37(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Nothing from the body is returned, because run yields null.
        LocalStorageBase.handle_aroundBody36((LocalStorageBase)((Object[])this.state)[0], (LocalStorageReturnHostCapacityMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
