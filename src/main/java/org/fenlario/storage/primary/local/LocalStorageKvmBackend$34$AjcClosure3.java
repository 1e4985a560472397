/*
 * Wraps the outer success step of LocalStorageKvmBackend$34: run passes args[0] and the
 * GetBatchVolumeSizeRsp in state[1] to success_aroundBody2, returning null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageKvmBackend$34$AjcClosure3  extends AroundClosure {public LocalStorageKvmBackend$34$AjcClosure3 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$34.success_aroundBody2((LocalStorageKvmBackend$34) args[0], (LocalStorageKvmBackend.GetBatchVolumeSizeRsp) state[1]);return null;}}
