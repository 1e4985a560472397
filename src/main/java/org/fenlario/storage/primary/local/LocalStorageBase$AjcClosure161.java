/*
 * Resumes LocalStorageBase's CleanupVmInstanceMetadataOnPrimaryStorageMsg handler body for around
 * advice: run casts the instance, message and join point from state, calls handle_aroundBody160,
 * and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure161 extends AroundClosure {

	public LocalStorageBase$AjcClosure161(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody160((LocalStorageBase)state[0], (org.fenlario.header.storage.primary.CleanupVmInstanceMetadataOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
