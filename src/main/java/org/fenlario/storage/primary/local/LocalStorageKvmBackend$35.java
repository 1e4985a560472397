/*
 * Handles the result of uploading bits from local primary storage to backup storage. On success it
 * gets the backup install path and answers the UploadBitsFromLocalStorageToBackupStorageMsg over
 * the backend's bus with a reply holding that path. On failure it logs a warning and fails the
 * caller's completion instead. Both paths pass through the same layers: the thread-context before
 * advice, an AsyncBackupAspect closure, then a CompletionSingleCallAspect closure around the body.
 */
package org.fenlario.storage.primary.local;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.storage.backup.BackupStorageVO;

class LocalStorageKvmBackend$35 extends ReturnValueCompletion<String> {
    final LocalStorageKvmBackend backend;
    /**
     * The message being answered; its two install paths also feed the failure log.
     */
    private final UploadBitsFromLocalStorageToBackupStorageMsg msg;
    /**
     * Backup storage target, used only for its uuid in the failure log.
     */
    private final BackupStorageVO bs;
    /**
     * Only the failure path calls this completion; success answers on the bus instead.
     */
    private final ReturnValueCompletion completion;


    LocalStorageKvmBackend$35(LocalStorageKvmBackend backend, AsyncBackup backup, AsyncBackup[] backups, UploadBitsFromLocalStorageToBackupStorageMsg msg, BackupStorageVO bs, ReturnValueCompletion completion) {
        super(backup, backups);
        this.backend = backend;
        this.msg = msg;
        this.bs = bs;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(String path) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LocalStorageKvmBackend$35$AjcClosure3(new Object[]{this, path}));

    }

    @Override
    public void fail(ErrorCode error) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LocalStorageKvmBackend$35$AjcClosure7(new Object[]{this, error}));

    }

    /**
     * Builds a new reply carrying the path reported by the upload and sends it as the answer to
     * msg; completion is not called here.
     */
    static final void success_aroundBody0(LocalStorageKvmBackend$35 self, String path) {
        UploadBitsFromLocalStorageToBackupStorageReply reply = new UploadBitsFromLocalStorageToBackupStorageReply();
        reply.setBackupStorageInstallPath(path);
        self.backend.bus.reply(self.msg, reply);

    }

    static final void success_aroundBody2(LocalStorageKvmBackend$35 inst, String path) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(inst, new LocalStorageKvmBackend$35$AjcClosure1(new Object[]{inst, path}));
    }

    static final void fail_aroundBody4(LocalStorageKvmBackend$35 self, ErrorCode error) {
        // The warning names the primary install path, this backend's primary storage uuid, the
        // backup storage uuid and the requested backup install path before the error is passed on.
        LocalStorageKvmBackend.logger.warn(String.format("failed to upload template[%s] from local primary storage[uuid: %s] to the backup storage[uuid: %s, path: %s]", self.msg.getPrimaryStorageInstallPath(), self.backend.self.getUuid(), self.bs.getUuid(), self.msg.getBackupStorageInstallPath()));
        self.completion.fail(error);

    }

    static final void fail_aroundBody6(LocalStorageKvmBackend$35 inst, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(inst, new LocalStorageKvmBackend$35$AjcClosure5(new Object[]{inst, errorCode}));
    }
}
