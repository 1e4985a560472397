/*
 * Resumes LocalStorageBase's ShrinkVolumeSnapshotOnPrimaryStorageMsg handler body for around
 * advice: run casts the instance, message and join point from the state array, calls
 * handle_aroundBody132, and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure133 extends AroundClosure {

	public LocalStorageBase$AjcClosure133(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody132((LocalStorageBase)state[0], (org.fenlario.header.storage.snapshot.ShrinkVolumeSnapshotOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
