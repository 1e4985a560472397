/*
 * Resumes LocalStorageBase's connectHook body for around advice. run casts four state slots in
 * order: the instance, the ConnectParam, the Completion and the join point. It returns null once
 * the body returns.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure125 extends AroundClosure {

	public LocalStorageBase$AjcClosure125(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.connectHook_aroundBody124((LocalStorageBase)state[0], (org.fenlario.storage.primary.PrimaryStorageBase.ConnectParam)state[1], (org.fenlario.header.core.Completion)state[2], (org.aspectj.lang.JoinPoint)state[3]);
		return null;
	}
}
