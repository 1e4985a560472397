/*
 * Completion for a delete-bits request on a host of local primary storage, which hands the outcome
 * on to the wrapped Completion. success and fail each pass the instance and their argument to an
 * AsyncBackupAspect around advice, as a two-slot state array held by a closure. The static
 * aroundBody methods hold the bodies; the 2 and 6 variants add a CompletionSingleCallAspect around
 * advice. A failure marked OPERATION_FAILURE_GC_ELIGIBLE, unless it is VOLUME_IN_USE, is turned
 * into a queued GC job, and the caller is told the delete succeeded.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostErrors;
import org.fenlario.storage.volume.VolumeErrors;

class LocalStorageKvmBackend$9 extends ReturnValueCompletion<LocalStorageKvmBackend.DeleteBitsRsp> {
    /**
     * Outer backend; fail_aroundBody4 reads its self UUID as the primary storage UUID of the GC
     * job.
     */
    final LocalStorageKvmBackend backend;
    private final Completion completion;
    private final String path;
    private final boolean dir;
    private final String hostUuid;

    /**
     * asyncBackup and backups go to the superclass. The HasThreadContextAspect after advice runs
     * last, once every field is set.
     */
    LocalStorageKvmBackend$9(final LocalStorageKvmBackend backend, final AsyncBackup asyncBackup, final AsyncBackup[] backups, final Completion completion, final String path, final boolean dir, final String hostUuid) {
        super(asyncBackup, backups);
        this.backend = backend;
        this.completion = completion;
        this.path = path;
        this.dir = dir;
        this.hostUuid = hostUuid;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(final LocalStorageKvmBackend.DeleteBitsRsp deleteBitsRsp) {
        // The thread context is set before the AsyncBackupAspect advice runs, so the body and its
        // logging run under it.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 is the completion and slot 1 the response; the closure reads them in this order.
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = deleteBitsRsp;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new LocalStorageKvmBackend$9$AjcClosure3(state));
    }

    @Override
    public void fail(final ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new LocalStorageKvmBackend$9$AjcClosure7(state));
    }

    static final void success_aroundBody0(LocalStorageKvmBackend$9 instance,
            LocalStorageKvmBackend.DeleteBitsRsp returnValue) {
        // If either capacity is null, only a warning is logged and the caller still gets success.
        // For example, a response with total capacity set but available capacity null still ends
        // in completion.success().
        if (returnValue.getAvailableCapacity() == null || returnValue.getTotalCapacity() == null) {
            LocalStorageKvmBackend.logger.warn("Deleting bits is successful, but getting capacity is failed, Please check if the storage has been detach from cluster");
        }
        instance.completion.success();
    }

    static final void success_aroundBody2(LocalStorageKvmBackend$9 instance, LocalStorageKvmBackend.DeleteBitsRsp rsp) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = instance;
        state[1] = rsp;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(instance,
                new LocalStorageKvmBackend$9$AjcClosure1(state));
    }

    static final void fail_aroundBody4(LocalStorageKvmBackend$9 instance, ErrorCode errorCode) {
        // Trace: a code that is not GC eligible fails at once. A GC-eligible code that is also
        // VOLUME_IN_USE fails after a debug log. Any other GC-eligible code queues a job and
        // reports success.
        if (!errorCode.isError(HostErrors.OPERATION_FAILURE_GC_ELIGIBLE)) {
            instance.completion.fail(errorCode);
            return;
        }
        // Reached only for GC-eligible codes; a path still in use is reported as failed and no GC
        // job is queued.
        if (errorCode.isError(VolumeErrors.VOLUME_IN_USE)) {
            LocalStorageKvmBackend.logger.debug(String.format("unable to delete path:%s right now, skip this GC job because it's in use",
                    instance.path));
            instance.completion.fail(errorCode);
            return;
        }
        // the host can't delete the bits now; leave it to a GC job and report success
        LocalStorageDeleteBitsGC gc = new LocalStorageDeleteBitsGC();
        // The job carries the directory flag, the storage and host UUIDs and the path, which are
        // all it needs to retry the delete later.
        gc.isDir = instance.dir;
        gc.primaryStorageUuid = instance.backend.self.getUuid();
        gc.hostUuid = instance.hostUuid;
        gc.installPath = instance.path;
        // The name holds the storage and host UUIDs and the path, e.g.
        // "gc-local-storage-ps1-delete-bits-on-host-h1-/ps/vol1", so deletions of different paths
        // on one host are kept as different jobs.
        gc.NAME = String.format("gc-local-storage-%s-delete-bits-on-host-%s-%s", instance.backend.self.getUuid(),
                instance.hostUuid, instance.path);
        // The job is submitted before success is reported, so it is already queued when the caller
        // carries on.
        gc.submit();
        instance.completion.success();
    }

    static final void fail_aroundBody6(LocalStorageKvmBackend$9 instance, ErrorCode code) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = instance;
        state[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(instance,
                new LocalStorageKvmBackend$9$AjcClosure5(state));
    }
}
