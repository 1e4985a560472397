/*
 * Receives per-volume actual sizes and forwards them, in a
 * BatchSyncVolumeSizeOnPrimaryStorageReply, to the caller's completion. success and fail each
 * apply the thread-context before advice, then pass a closure to the AsyncBackupAspect around
 * advice. That closure reaches aroundBody2 or aroundBody6, which passes a second closure to the
 * CompletionSingleCallAspect around advice. That second closure's run reaches aroundBody0 or
 * aroundBody4.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.volume.BatchSyncVolumeSizeOnPrimaryStorageReply;

class LocalStorageKvmBackend$34 extends ReturnValueCompletion<LocalStorageKvmBackend.GetBatchVolumeSizeRsp> {
    final LocalStorageKvmBackend backend;
    private final BatchSyncVolumeSizeOnPrimaryStorageReply reply;
    private final ReturnValueCompletion completion;


    /**
     * Fields are set before the HasThreadContextAspect after advice receives this, so the advice
     * sees a fully built completion.
     */
    LocalStorageKvmBackend$34(LocalStorageKvmBackend backend, AsyncBackup backup, AsyncBackup[] backups, BatchSyncVolumeSizeOnPrimaryStorageReply reply, ReturnValueCompletion completion) {
        super(backup, backups);
        this.backend = backend;
        this.reply = reply;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(LocalStorageKvmBackend.GetBatchVolumeSizeRsp response) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LocalStorageKvmBackend$34$AjcClosure3(new Object[]{this, response}));

    }

    @Override
    public void fail(ErrorCode error) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LocalStorageKvmBackend$34$AjcClosure7(new Object[]{this, error}));

    }

    /**
     * Only actualSizes is carried over: response.actualSizes is handed to setActualSizes before
     * completion.success returns the reply.
     */
    static final void success_aroundBody0(LocalStorageKvmBackend$34 self, LocalStorageKvmBackend.GetBatchVolumeSizeRsp response) {
        self.reply.setActualSizes(response.actualSizes);
        self.completion.success(self.reply);

    }

    /**
     * Middle success layer, reached from AjcClosure3; its AjcClosure1 leads to success_aroundBody0
     * when the around advice runs it.
     */
    static final void success_aroundBody2(LocalStorageKvmBackend$34 inst, LocalStorageKvmBackend.GetBatchVolumeSizeRsp response) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(inst, new LocalStorageKvmBackend$34$AjcClosure1(new Object[]{inst, response}));
    }

    /**
     * The error code is neither mapped nor logged here; completion.fail receives the same value.
     */
    static final void fail_aroundBody4(LocalStorageKvmBackend$34 inst, ErrorCode errorCode) {
        inst.completion.fail(errorCode);
    }

    /**
     * Middle failure layer, reached from AjcClosure7; AjcClosure5 leads on to fail_aroundBody4.
     */
    static final void fail_aroundBody6(LocalStorageKvmBackend$34 inst, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(inst, new LocalStorageKvmBackend$34$AjcClosure5(new Object[]{inst, errorCode}));
    }
}
