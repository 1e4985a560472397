/*
 * Keeps the arguments of an AspectJ around-advice call in the inherited AroundClosure state array,
 * and run hands them by position to LocalStorageBase.access$13_aroundBody170.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;

public class LocalStorageBase$AjcClosure171 extends AroundClosure {

    public LocalStorageBase$AjcClosure171(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slots 1 and 2 hold boxed booleans, which Conversions.booleanValue unboxes. The args
        // passed to run are not read.
        LocalStorageBase.access$13_aroundBody170((LocalStorageBase)state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (Completion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
