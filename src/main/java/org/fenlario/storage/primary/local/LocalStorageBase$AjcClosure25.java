/*
 * Carries a LocalStorageDeleteImageCacheOnPrimaryStorageMsg and its LocalStorageBase target
 * through AspectJ around advice, and calls handle_aroundBody24 with them when run is invoked.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure25 extends AroundClosure {

    public LocalStorageBase$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The message type needs no import because it is in this package.
        LocalStorageBase.handle_aroundBody24((LocalStorageBase)state[0], (LocalStorageDeleteImageCacheOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
