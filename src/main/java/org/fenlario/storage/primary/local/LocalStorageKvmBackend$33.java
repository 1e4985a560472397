/*
 * Receives a template size estimate and forwards it, as an
 * EstimateVolumeTemplateSizeOnPrimaryStorageReply, to the caller's completion. Each callback runs
 * in layers. success or fail first applies the thread-context before advice, then hands a closure
 * to the AsyncBackupAspect around advice. That closure calls an aroundBody method, which hands a
 * second closure to the CompletionSingleCallAspect around advice. Only the innermost body touches
 * the reply and the completion.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageReply;

class LocalStorageKvmBackend$33 extends ReturnValueCompletion<LocalStorageKvmBackend.EstimateTemplateSizeRsp> {
    final LocalStorageKvmBackend backend;
    /**
     * Reply supplied by the caller; only size and actual size are set on it before it is passed
     * on, so its other fields stay as given.
     */
    private final EstimateVolumeTemplateSizeOnPrimaryStorageReply reply;
    private final ReturnValueCompletion completion;


    /**
     * backup and backups go straight to the ReturnValueCompletion constructor; the
     * HasThreadContextAspect after advice receives this only after every field is assigned.
     */
    LocalStorageKvmBackend$33(LocalStorageKvmBackend backend, AsyncBackup backup, AsyncBackup[] backups, EstimateVolumeTemplateSizeOnPrimaryStorageReply reply, ReturnValueCompletion completion) {
        super(backup, backups);
        this.backend = backend;
        this.reply = reply;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(LocalStorageKvmBackend.EstimateTemplateSizeRsp response) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LocalStorageKvmBackend$33$AjcClosure3(new Object[]{this, response}));

    }

    @Override
    public void fail(ErrorCode error) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LocalStorageKvmBackend$33$AjcClosure7(new Object[]{this, error}));

    }

    static final void success_aroundBody0(LocalStorageKvmBackend$33 self, LocalStorageKvmBackend.EstimateTemplateSizeRsp response) {
        // Both sizes are set before completion.success runs, so the caller gets a filled reply;
        // for example, size 100 and actualSize 40 reach the reply unchanged.
        self.reply.setSize(response.size);
        self.reply.setActualSize(response.actualSize);
        self.completion.success(self.reply);

    }

    static final void success_aroundBody2(LocalStorageKvmBackend$33 inst, LocalStorageKvmBackend.EstimateTemplateSizeRsp response) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(inst, new LocalStorageKvmBackend$33$AjcClosure1(new Object[]{inst, response}));
    }

    /**
     * Innermost failure body: the error code goes to the caller's completion unchanged and is not
     * logged.
     */
    static final void fail_aroundBody4(LocalStorageKvmBackend$33 inst, ErrorCode errorCode) {
        inst.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(LocalStorageKvmBackend$33 inst, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(inst, new LocalStorageKvmBackend$33$AjcClosure5(new Object[]{inst, errorCode}));
    }
}
