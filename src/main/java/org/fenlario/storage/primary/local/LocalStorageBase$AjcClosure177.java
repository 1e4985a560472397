/*
 * Stores the target, a cleanup message, its reply, a String, a WhileCompletion and the join point,
 * so that run can pass them in that order to lambda$5_aroundBody176.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.storage.primary.CleanupAllVmMetadataOnPrimaryStorageMsg;
import org.fenlario.header.storage.primary.CleanupAllVmMetadataOnPrimaryStorageReply;

public class LocalStorageBase$AjcClosure177 extends AroundClosure {

    public LocalStorageBase$AjcClosure177(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Only the captured state is used, since run ignores its args parameter. The value handed
        // back to the advice is null.
        LocalStorageBase.lambda$5_aroundBody176((LocalStorageBase)state[0], (CleanupAllVmMetadataOnPrimaryStorageMsg)state[1], (CleanupAllVmMetadataOnPrimaryStorageReply)state[2], (String)state[3], (WhileCompletion)state[4], (JoinPoint)state[5]);
        return null;
    }
}
