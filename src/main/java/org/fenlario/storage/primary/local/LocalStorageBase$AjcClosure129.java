/*
 * Resumes the checkLocalStoragePrimaryStorageInitilized variant that takes a List, for around
 * advice. State holds the instance, the List, a boxed boolean that Conversions.booleanValue
 * unboxes, then the Completion and the join point.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocalStorageBase$AjcClosure129 extends AroundClosure {

	public LocalStorageBase$AjcClosure129(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.checkLocalStoragePrimaryStorageInitilized_aroundBody128((LocalStorageBase)state[0], (java.util.List)state[1], Conversions.booleanValue(state[2]), (org.fenlario.header.core.Completion)state[3], (org.aspectj.lang.JoinPoint)state[4]);
		return null;
	}
}
