/*
 * Lets AspectJ around advice continue into LocalStorageBase.lambda$4_aroundBody174 by keeping its
 * seven arguments in the state array and unpacking them in run.
 */
package org.fenlario.storage.primary.local;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.storage.primary.ScanVmInstanceMetadataFromPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure175 extends AroundClosure {

    public LocalStorageBase$AjcClosure175(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Both List slots are raw casts, so their element types are not checked here. run returns
        // null whatever the body method does.
        LocalStorageBase.lambda$4_aroundBody174((LocalStorageBase)state[0], (List)state[1], (ScanVmInstanceMetadataFromPrimaryStorageMsg)state[2], (List)state[3], (String)state[4], (WhileCompletion)state[5], (JoinPoint)state[6]);
        return null;
    }
}
