package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the innermost success body. state[1] must be an EstimateTemplateSizeRsp or the cast throws.
 */
public class LocalStorageKvmBackend$33$AjcClosure1  extends AroundClosure {public LocalStorageKvmBackend$33$AjcClosure1 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$33.success_aroundBody0((LocalStorageKvmBackend$33) args[0], (LocalStorageKvmBackend.EstimateTemplateSizeRsp) state[1]);return null;}}
