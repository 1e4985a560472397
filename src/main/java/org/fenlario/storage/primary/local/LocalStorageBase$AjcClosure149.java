/*
 * Resumes LocalStorageBase's CheckChangeVolumeTypeOnPrimaryStorageMsg handler body for around
 * advice: run casts the instance, message and join point from the state array, calls
 * handle_aroundBody148, and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure149 extends AroundClosure {

	public LocalStorageBase$AjcClosure149(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody148((LocalStorageBase)state[0], (org.fenlario.header.storage.primary.CheckChangeVolumeTypeOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
