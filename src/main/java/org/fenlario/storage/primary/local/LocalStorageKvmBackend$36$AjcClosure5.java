/*
 * Wraps the inner failure step of LocalStorageKvmBackend$36: run passes args[0] and the ErrorCode
 * in state[1] to fail_aroundBody4, returning null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageKvmBackend$36$AjcClosure5  extends AroundClosure {public LocalStorageKvmBackend$36$AjcClosure5 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$36.fail_aroundBody4((LocalStorageKvmBackend$36) args[0], (ErrorCode) state[1]);return null;}}
