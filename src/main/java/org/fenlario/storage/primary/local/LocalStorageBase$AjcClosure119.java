/*
 * Resumes LocalStorageBase's EstimateVolumeTemplateSizeOnPrimaryStorageMsg handler body for around
 * advice: run casts the instance, message and join point from the state array, calls
 * handle_aroundBody118, and returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure119 extends AroundClosure {

	public LocalStorageBase$AjcClosure119(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.handle_aroundBody118((LocalStorageBase)state[0], (org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageMsg)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
