/*
 * Resumes a LocalStorageDirectlyDeleteBitsMsg handler call: state carries the target, message and
 * join point, and run forwards them to handle_aroundBody40.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure41 extends AroundClosure {

    public LocalStorageBase$AjcClosure41(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The args parameter is not used, and the return value is null.
        LocalStorageBase.handle_aroundBody40((LocalStorageBase)((Object[])this.state)[0], (LocalStorageDirectlyDeleteBitsMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
