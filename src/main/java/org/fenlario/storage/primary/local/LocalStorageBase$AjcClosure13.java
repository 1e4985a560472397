/*
 * Resumes LocalStorageBase's ConvertVolumeEncryptionOnPrimaryStorageMsg handler body for around
 * advice: run casts the instance, message and join point from the state array, calls
 * handle_aroundBody12, and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure13 extends AroundClosure {

	public LocalStorageBase$AjcClosure13(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody12((LocalStorageBase)state[0], (org.fenlario.header.storage.primary.ConvertVolumeEncryptionOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
