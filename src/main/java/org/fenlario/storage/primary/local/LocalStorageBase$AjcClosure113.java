/*
 * Resumes LocalStorageBase's DeleteIsoFromPrimaryStorageMsg handler body for around advice: run
 * casts the instance, message and join point out of the constructor's state array, calls
 * handle_aroundBody112, and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure113 extends AroundClosure {

	public LocalStorageBase$AjcClosure113(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody112((LocalStorageBase)state[0], (org.fenlario.header.storage.primary.DeleteIsoFromPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
