/*
 * Defers handling of a CancelDownloadBitsFromKVMHostToPrimaryStorageMsg: the closure is built with
 * the target, the message and the join point, and run forwards them to handle_aroundBody20.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.CancelDownloadBitsFromKVMHostToPrimaryStorageMsg;

public class LocalStorageBase$AjcClosure21 extends AroundClosure {

    public LocalStorageBase$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // run reads state and not its own args, so the closure must be built with all three
        // entries.
        LocalStorageBase.handle_aroundBody20((LocalStorageBase)state[0], (CancelDownloadBitsFromKVMHostToPrimaryStorageMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
