/*
 * Resumes LocalStorageBase's access$4 body for around advice. State holds the instance, a
 * MigrateVolumeOnLocalStorageMsg, a NoErrorCompletion and the join point, in that order. run
 * returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure165 extends AroundClosure {

	public LocalStorageBase$AjcClosure165(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		LocalStorageBase.access$4_aroundBody164((LocalStorageBase)state[0], (org.fenlario.storage.primary.local.MigrateVolumeOnLocalStorageMsg)state[1], (org.fenlario.header.core.NoErrorCompletion)state[2], (org.aspectj.lang.JoinPoint)state[3]);
		return null;
	}
}
