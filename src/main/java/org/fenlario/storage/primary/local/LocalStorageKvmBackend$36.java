/*
 * Receives the agent's answer to the base verb sent by getVolumeRootImageUuid, fills the reply
 * that method built, and answers the caller's completion with it. Success first sets the thread
 * context, then hands this and rsp to AsyncBackupAspect in an AjcClosure3. success_aroundBody2
 * adds the single-call advice around success_aroundBody0, which does the lookup. Failure follows
 * the matching route through AjcClosure7 and AjcClosure5 and forwards the error unchanged.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.storage.primary.GetVolumeRootImageUuidFromPrimaryStorageReply;
import org.fenlario.header.storage.primary.ImageCacheVO;

/**
 * Names the image whose cache is the base of a volume's backing chain, and passes the reply to the
 * caller's completion. Both outcomes go through the same three layers as the other completions.
 */
class LocalStorageKvmBackend$36 extends ReturnValueCompletion<LocalStorageKvmBackend.GetVolumeBaseImagePathRsp> {
    /**
     * Gives the lookup its dbf and, through self, this storage's uuid.
     */
    final LocalStorageKvmBackend backend;
    /**
     * Built empty by getVolumeRootImageUuid, filled in place, and sent only on success.
     */
    private final GetVolumeRootImageUuidFromPrimaryStorageReply reply;
    /**
     * The caller's completion, raw-typed, so it accepts the reply or the error as they are.
     */
    private final ReturnValueCompletion completion;

    /**
     * getVolumeRootImageUuid passes the caller's completion as the backup as well as the target,
     * and null for backups.
     */
    LocalStorageKvmBackend$36(LocalStorageKvmBackend backend, AsyncBackup backup, AsyncBackup[] backups, GetVolumeRootImageUuidFromPrimaryStorageReply reply, ReturnValueCompletion completion) {
        super(backup, backups);
        this.backend = backend;
        this.reply = reply;
        this.completion = completion;
        // The thread-context advice runs last, after every field is set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(LocalStorageKvmBackend.GetVolumeBaseImagePathRsp rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LocalStorageKvmBackend$36$AjcClosure3(new Object[]{this, rsp}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LocalStorageKvmBackend$36$AjcClosure7(new Object[]{this, errorCode}));
    }

    /**
     * The image uuid stays null when the base of the chain is no image cache of this storage.
     */
    static final void success_aroundBody0(LocalStorageKvmBackend$36 inst, LocalStorageKvmBackend.GetVolumeBaseImagePathRsp rsp) {
        // Scans every ImageCacheVO row and keeps those of this storage whose installPath equals
        // the reported path. cachePath depends only on the image, so caches of one image on
        // several hosts share a path and any match names the same image. For example, the path
        // /local/imagecache/template/i1/i1.qcow2 yields i1.
        inst.backend.dbf.list(ImageCacheVO.class).stream()
                .filter(c -> c.primaryStorageUuid.equals(inst.backend.self.getUuid()) && c.installPath.equals(rsp.path))
                .findFirst().ifPresent(c -> inst.reply.imageUuid = c.imageUuid);
        // Sent whether or not a match was found.
        inst.completion.success(inst.reply);
    }

    static final void success_aroundBody2(LocalStorageKvmBackend$36 inst, LocalStorageKvmBackend.GetVolumeBaseImagePathRsp rsp) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(inst, new LocalStorageKvmBackend$36$AjcClosure1(new Object[]{inst, rsp}));
    }

    static final void fail_aroundBody4(LocalStorageKvmBackend$36 inst, ErrorCode errorCode) {
        // The error goes on unchanged, and the reply is never sent.
        inst.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(LocalStorageKvmBackend$36 inst, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(inst, new LocalStorageKvmBackend$36$AjcClosure5(new Object[]{inst, errorCode}));
    }
}
