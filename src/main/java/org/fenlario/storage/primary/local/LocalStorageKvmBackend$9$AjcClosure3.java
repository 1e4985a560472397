/*
 * Hands control on to success_aroundBody2 of LocalStorageKvmBackend$9, with args[0] as the
 * callback and state[1] cast to DeleteBitsRsp; run returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageKvmBackend$9$AjcClosure3  extends AroundClosure {public LocalStorageKvmBackend$9$AjcClosure3 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$9.success_aroundBody2((LocalStorageKvmBackend$9) args[0], (LocalStorageKvmBackend.DeleteBitsRsp) state[1]);return null;}}
