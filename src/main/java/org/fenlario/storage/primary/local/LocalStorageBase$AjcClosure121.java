/*
 * Resumes LocalStorageBase's BatchSyncVolumeSizeOnPrimaryStorageMsg handler body for around
 * advice: run casts the instance, message and join point from the state array, calls
 * handle_aroundBody120, and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure121 extends AroundClosure {

	public LocalStorageBase$AjcClosure121(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody120((LocalStorageBase)state[0], (org.fenlario.header.volume.BatchSyncVolumeSizeOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
