/*
 * Resumes LocalStorageBase's UnlinkBitsOnPrimaryStorageMsg handler body for around advice: run
 * casts the instance, message and join point from the state array, calls handle_aroundBody152, and
 * returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure153 extends AroundClosure {

	public LocalStorageBase$AjcClosure153(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody152((LocalStorageBase)state[0], (org.fenlario.header.storage.primary.UnlinkBitsOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
