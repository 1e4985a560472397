/*
 * Wraps the inner failure step of LocalStorageKvmBackend$34: run passes args[0] and the ErrorCode
 * in state[1] to fail_aroundBody4, returning null.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageKvmBackend$34$AjcClosure5  extends AroundClosure {public LocalStorageKvmBackend$34$AjcClosure5 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$34.fail_aroundBody4((LocalStorageKvmBackend$34) args[0], (ErrorCode) state[1]);return null;}}
