/*
 * Resumes LocalStorageBase's pingHook body for around advice: run passes the instance, the
 * Completion and the join point from state to pingHook_aroundBody130, then returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure131 extends AroundClosure {

	public LocalStorageBase$AjcClosure131(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.pingHook_aroundBody130((LocalStorageBase)state[0], (org.fenlario.header.core.Completion)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
