/*
 * Resumes LocalStorageBase's access$10 body for around advice. State holds the instance, a List, a
 * boxed boolean that Conversions.booleanValue unboxes, a Completion and the join point.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocalStorageBase$AjcClosure169 extends AroundClosure {

	public LocalStorageBase$AjcClosure169(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.access$10_aroundBody168((LocalStorageBase)state[0], (java.util.List)state[1], Conversions.booleanValue(state[2]), (org.fenlario.header.core.Completion)state[3], (org.aspectj.lang.JoinPoint)state[4]);
		return null;
	}
}
