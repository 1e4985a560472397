/*
 * Wraps the inner failure step of LocalStorageKvmBackend$35: run passes args[0] and the ErrorCode
 * in state[1] to fail_aroundBody4, returning null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageKvmBackend$35$AjcClosure5  extends AroundClosure {public LocalStorageKvmBackend$35$AjcClosure5 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$35.fail_aroundBody4((LocalStorageKvmBackend$35) args[0], (ErrorCode) state[1]);return null;}}
