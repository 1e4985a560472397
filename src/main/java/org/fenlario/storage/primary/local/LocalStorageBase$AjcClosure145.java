/*
 * Resumes LocalStorageBase's GetPrimaryStorageResourceLocationMsg handler body for around advice:
 * run casts the instance, message and join point from the state array, calls handle_aroundBody144,
 * and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure145 extends AroundClosure {

	public LocalStorageBase$AjcClosure145(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody144((LocalStorageBase)state[0], (org.fenlario.header.storage.primary.GetPrimaryStorageResourceLocationMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
