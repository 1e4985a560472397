/*
 * Wraps the innermost success step of LocalStorageKvmBackend$35: run passes args[0] and the String
 * path in state[1] to success_aroundBody0.
 */
package org.fenlario.storage.primary.local;

import org.aspectj.runtime.internal.AroundClosure;

public class LocalStorageKvmBackend$35$AjcClosure1  extends AroundClosure {public LocalStorageKvmBackend$35$AjcClosure1 (Object[] args) { super(args); }public Object run(Object[] args) { LocalStorageKvmBackend$35.success_aroundBody0((LocalStorageKvmBackend$35) args[0], (String) state[1]);return null;}}
