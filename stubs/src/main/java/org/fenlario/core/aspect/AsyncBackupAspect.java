// Stand-in for the management node's aspect that turns an exception thrown by a body into a failure
// of the message or completion it was given.
package org.fenlario.core.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.Message;

public class AsyncBackupAspect {
    private static final AsyncBackupAspect INSTANCE = new AsyncBackupAspect();

    public static AsyncBackupAspect aspectOf() {
        return INSTANCE;
    }

    static Object proceed(Object target, AroundClosure closure) {
        try {
            return closure.run(new Object[]{target});
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public Object ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$3f9d2b1e(Object target, AroundClosure closure, JoinPoint joinPoint) {
        return guard(target, closure, joinPoint.getArgs());
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(AbstractCompletion completion, AroundClosure closure) {
        guard(completion, closure, completion.backups);
    }

    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(AbstractCompletion completion, AroundClosure closure) {
        guard(completion, closure, completion.backups);
    }

    private Object guard(Object target, AroundClosure closure, Object[] backups) {
        try {
            return proceed(target, closure);
        } catch (RuntimeException e) {
            ErrorCode error = new ErrorCode(SysErrors.OPERATION_ERROR, e.getMessage());
            for (Object backup : backups) {
                if (backup instanceof Message msg) {
                    Platform.bus.replyError(msg, error);
                } else if (backup instanceof AbstractCompletion completion) {
                    completion.fail(error);
                } else if (backup instanceof NoErrorCompletion completion) {
                    completion.done();
                }
            }
            return null;
        }
    }
}
