/*
 * Resumes LocalStorageBase's attachHook body for around advice: run passes the instance, the
 * String argument, the Completion and the join point from state slots 0–3, then returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure141 extends AroundClosure {

	public LocalStorageBase$AjcClosure141(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.attachHook_aroundBody140((LocalStorageBase)state[0], (java.lang.String)state[1], (org.fenlario.header.core.Completion)state[2], (org.aspectj.lang.JoinPoint)state[3]);
		return null;
	}
}
