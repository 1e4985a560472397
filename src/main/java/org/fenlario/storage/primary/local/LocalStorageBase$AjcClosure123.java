/*
 * Resumes getAllFactoriesForAttachedClusters for around advice. The instance comes from the array
 * passed to run, not from the stored state, and the body's result is returned unchanged.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure123 extends AroundClosure {

	public LocalStorageBase$AjcClosure123(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		return LocalStorageBase.getAllFactoriesForAttachedClusters_aroundBody122((LocalStorageBase)args[0]);
	}
}
