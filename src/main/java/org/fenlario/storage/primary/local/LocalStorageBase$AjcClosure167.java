/*
 * Resumes LocalStorageBase's access$9 body for around advice. State holds the instance, a
 * RemoveHostFromLocalStorageMsg, a Completion and the join point, in that order. run returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure167 extends AroundClosure {

	public LocalStorageBase$AjcClosure167(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.access$9_aroundBody166((LocalStorageBase)state[0], (org.fenlario.storage.primary.local.RemoveHostFromLocalStorageMsg)state[1], (org.fenlario.header.core.Completion)state[2], (org.aspectj.lang.JoinPoint)state[3]);
		return null;
	}
}
