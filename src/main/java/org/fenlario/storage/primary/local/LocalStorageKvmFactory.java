/*
 * Pairs the hypervisor type "KVM" with a backend built around the given primary storage record,
 * making a new backend on every call.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.header.storage.primary.PrimaryStorageVO;

/**
 * Makes the backend that runs a local primary storage's work on KVM hosts.
 */
public class LocalStorageKvmFactory {
    public String getHypervisorType() {
        return "KVM";
    }

    public LocalStorageKvmBackend getHypervisorBackend(PrimaryStorageVO self) {
        return new LocalStorageKvmBackend(self);
    }
}
