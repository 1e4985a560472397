/*
 * Wraps the innermost success step of LocalStorageKvmBackend$36: run passes args[0] and the
 * GetVolumeBaseImagePathRsp in state[1] to success_aroundBody0.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageKvmBackend$36$AjcClosure1  extends AroundClosure {public LocalStorageKvmBackend$36$AjcClosure1 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$36.success_aroundBody0((LocalStorageKvmBackend$36) args[0], (LocalStorageKvmBackend.GetVolumeBaseImagePathRsp) state[1]);return null;}}
