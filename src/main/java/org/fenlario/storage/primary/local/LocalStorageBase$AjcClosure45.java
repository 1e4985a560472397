/*
 * Carries an APIGetLocalStorageHostDiskCapacityMsg call through AspectJ around advice. run invokes
 * handle_aroundBody44 with the captured target, message and join point.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure45 extends AroundClosure {

    public LocalStorageBase$AjcClosure45(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Only state is read here, and null goes back to the advice.
        LocalStorageBase.handle_aroundBody44((LocalStorageBase)((Object[])this.state)[0], (APIGetLocalStorageHostDiskCapacityMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
