/*
 * Resumes the APICleanUpImageCacheOnPrimaryStorageMsg handler call: run takes the target, message
 * and join point from state and calls handle_aroundBody22 statically.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.APICleanUpImageCacheOnPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure23 extends AroundClosure {

    public LocalStorageBase$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // If the state array has fewer than three entries, this line throws
        // ArrayIndexOutOfBoundsException.
        LocalStorageBase.handle_aroundBody22((LocalStorageBase)state[0], (APICleanUpImageCacheOnPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
