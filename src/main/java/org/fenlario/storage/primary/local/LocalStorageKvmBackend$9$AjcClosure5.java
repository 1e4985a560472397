package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Runs the innermost fail body, which hands GC-eligible failures to a GC job.
 */
public class LocalStorageKvmBackend$9$AjcClosure5  extends AroundClosure {public LocalStorageKvmBackend$9$AjcClosure5 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$9.fail_aroundBody4((LocalStorageKvmBackend$9) args[0], (ErrorCode) state[1]);return null;}}
