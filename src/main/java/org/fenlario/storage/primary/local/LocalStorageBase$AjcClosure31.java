/*
 * Forwards a captured GetPrimaryStorageUsageReportMsg and its LocalStorageBase target to
 * handle_aroundBody30, so AspectJ advice can proceed into the usage-report handler.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.GetPrimaryStorageUsageReportMsg;

public class LocalStorageBase$AjcClosure31 extends AroundClosure {

    public LocalStorageBase$AjcClosure31(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Entries are read by fixed position: 0 is the target, 1 the message and 2 the join point.
        LocalStorageBase.handle_aroundBody30((LocalStorageBase)state[0], (GetPrimaryStorageUsageReportMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
