package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the innermost success body. state[1] must be a DeleteBitsRsp or the cast throws.
 */
public class LocalStorageKvmBackend$9$AjcClosure1  extends AroundClosure {public LocalStorageKvmBackend$9$AjcClosure1 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$9.success_aroundBody0((LocalStorageKvmBackend$9) args[0], (LocalStorageKvmBackend.DeleteBitsRsp) state[1]);return null;}}
