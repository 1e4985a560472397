// Stand-in for the management node's aspect that restores a completion's thread context. The node
// stand-in runs on one thread, so the advices only proceed.
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;

public class SetThreadContextAspect {
    private static final SetThreadContextAspect INSTANCE = new SetThreadContextAspect();

    public static SetThreadContextAspect aspectOf() {
        return INSTANCE;
    }

    public Object ajc$around$org_fenlario_core_aspect_SetThreadContextAspect$1$6a3e0c55(Object target, AroundClosure closure) {
        return AsyncBackupAspect.proceed(target, closure);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(Object completion) {
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(Object completion) {
    }
}
