/*
 * Wraps a success step of LocalStorageKvmBackend$33: run passes args[0] and the
 * EstimateTemplateSizeRsp held in state[1] to success_aroundBody2, returning null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageKvmBackend$33$AjcClosure3  extends AroundClosure {public LocalStorageKvmBackend$33$AjcClosure3 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$33.success_aroundBody2((LocalStorageKvmBackend$33) args[0], (LocalStorageKvmBackend.EstimateTemplateSizeRsp) state[1]);return null;}}
