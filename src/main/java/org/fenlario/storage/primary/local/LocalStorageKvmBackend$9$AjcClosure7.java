/*
 * Hands control on to fail_aroundBody6 of LocalStorageKvmBackend$9, with args[0] as the callback
 * and the ErrorCode in state[1]; run returns null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageKvmBackend$9$AjcClosure7  extends AroundClosure {public LocalStorageKvmBackend$9$AjcClosure7 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$9.fail_aroundBody6((LocalStorageKvmBackend$9) args[0], (ErrorCode) state[1]);return null;}}
