/*
 * Resumes LocalStorageBase's UpdateVmInstanceMetadataOnPrimaryStorageMsg handler body for around
 * advice: run casts the instance, message and join point from state, calls handle_aroundBody154,
 * and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure155 extends AroundClosure {

	public LocalStorageBase$AjcClosure155(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody154((LocalStorageBase)state[0], (org.fenlario.header.vm.metadata.UpdateVmInstanceMetadataOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
