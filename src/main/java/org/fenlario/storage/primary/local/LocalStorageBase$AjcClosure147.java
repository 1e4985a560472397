/*
 * Resumes LocalStorageBase's CheckVolumeSnapshotOperationOnPrimaryStorageMsg handler body for
 * around advice: run casts the instance, message and join point from state, calls
 * handle_aroundBody146, and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure147 extends AroundClosure {

	public LocalStorageBase$AjcClosure147(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody146((LocalStorageBase)state[0], (org.fenlario.header.storage.primary.CheckVolumeSnapshotOperationOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
