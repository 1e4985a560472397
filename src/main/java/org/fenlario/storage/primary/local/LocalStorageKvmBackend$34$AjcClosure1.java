package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the innermost success step of LocalStorageKvmBackend$34: run passes args[0] and the
 * GetBatchVolumeSizeRsp in state[1] to success_aroundBody0, returning null.
 */
public class LocalStorageKvmBackend$34$AjcClosure1  extends AroundClosure {public LocalStorageKvmBackend$34$AjcClosure1 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$34.success_aroundBody0((LocalStorageKvmBackend$34) args[0], (LocalStorageKvmBackend.GetBatchVolumeSizeRsp) state[1]);return null;}}
