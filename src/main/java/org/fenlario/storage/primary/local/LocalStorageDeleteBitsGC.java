/*
 * Retries one delete a host failed to do. triggerNow loads the primary storage record, gets its
 * KVM backend through LocalStorageKvmFactory, and sends the same delete verb with installPath and
 * isDir to hostUuid. An agent success completes the job, and a host or agent failure goes to the
 * given completion's fail.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.core.Platform;
import org.fenlario.core.gc.GarbageCollector;
import org.fenlario.header.core.Completion;
import org.fenlario.header.storage.primary.PrimaryStorageVO;

/**
 * Deletes bits that a host could not delete when asked; it runs again until the host deletes them.
 */
public class LocalStorageDeleteBitsGC extends GarbageCollector {
    public boolean isDir;
    public String primaryStorageUuid;
    public String hostUuid;
    public String installPath;

    @Override
    protected void triggerNow(Completion completion) {
        PrimaryStorageVO self = Platform.db.find(PrimaryStorageVO.class, primaryStorageUuid);
        new LocalStorageKvmFactory().getHypervisorBackend(self).call(hostUuid, "delete", LocalStorageKvmBackend.cmd("path", installPath, "dir", isDir),
                LocalStorageKvmBackend.DeleteBitsRsp.class, completion, rsp -> completion.success());
    }
}
