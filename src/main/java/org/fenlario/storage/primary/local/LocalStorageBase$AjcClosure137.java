/*
 * Resumes LocalStorageBase's syncPhysicalCapacity body for around advice. The caller's result
 * travels through the ReturnValueCompletion in state slot 1, so run itself returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure137 extends AroundClosure {

	public LocalStorageBase$AjcClosure137(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.syncPhysicalCapacity_aroundBody136((LocalStorageBase)state[0], (org.fenlario.header.core.ReturnValueCompletion)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
