/*
 * Resumes getHypervisorBackendFactoryByResourceUuid for around advice. The instance is read from
 * run's argument array and the two strings from stored state, and the factory lookup's result is
 * returned.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageBase$AjcClosure139 extends AroundClosure {

	public LocalStorageBase$AjcClosure139(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		return LocalStorageBase.getHypervisorBackendFactoryByResourceUuid_aroundBody138((LocalStorageBase)args[0], (java.lang.String)state[1], (java.lang.String)state[2]);
	}
}
