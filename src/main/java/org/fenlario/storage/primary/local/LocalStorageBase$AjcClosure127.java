/*
 * Resumes the checkLocalStoragePrimaryStorageInitilized variant that takes two flags, for around
 * advice. Conversions.booleanValue unboxes state slots 1 and 2 into primitive booleans before the
 * Completion and join point are passed along.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocalStorageBase$AjcClosure127 extends AroundClosure {

	public LocalStorageBase$AjcClosure127(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.checkLocalStoragePrimaryStorageInitilized_aroundBody126((LocalStorageBase)state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (org.fenlario.header.core.Completion)state[3], (org.aspectj.lang.JoinPoint)state[4]);
		return null;
	}
}
