/*
 * Turns local primary storage requests into HTTP calls to the KVM agent on one host. Every agent
 * call goes through call, which posts the JSON of an ordered cmd map to /localstorage/<verb> over
 * the bus. call then decodes the answer into an AgentResponse subclass and routes it either to a
 * failure target or to a success consumer. The path helpers derive every install path from
 * self.url, and capacity is tracked through LocalStorageBase refs, added either before or after
 * the agent works. Each public entry packs its arguments with pack and hands them to advise in a
 * closure. The work itself sits in the static method with the matching _aroundBody name, where the
 * parameter self is the backend and self.self is the storage record.
 */
package org.fenlario.storage.primary.local;

import static org.fenlario.storage.primary.local.LocalStorageBase.advise;
import static org.fenlario.storage.primary.local.LocalStorageBase.pack;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.aspectj.lang.JoinPoint;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.vm.metadata.UpdateVmInstanceMetadataOnPrimaryStorageMsg;
import org.fenlario.header.volume.BatchSyncVolumeSizeOnPrimaryStorageMsg;
import org.fenlario.header.volume.BatchSyncVolumeSizeOnPrimaryStorageReply;
import org.fenlario.kvm.KVMHostAsyncHttpCallMsg;
import org.fenlario.kvm.KVMHostAsyncHttpCallReply;
import org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageMsg;
import org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Does a local primary storage's work on KVM hosts: each job is one or more commands to the agent
 * of the host that holds the bits.
 */
public class LocalStorageKvmBackend {
    static final Logger logger = LoggerFactory.getLogger(LocalStorageKvmBackend.class);
    /**
     * One Gson instance serves every call; Gson is thread-safe, so replies decoded on bus threads
     * can share it.
     */
    private static final Gson gson = new Gson();

    /**
     * Common part of every agent answer: call checks success and passes error on when success is
     * false. The capacity figures are boxed, so a field missing from the JSON stays null.
     */
    public static class AgentResponse {
        public boolean success;
        public ErrorCode error;
        public Long totalCapacity;
        public Long availableCapacity;

        public Long getTotalCapacity() {
            return totalCapacity;
        }

        public Long getAvailableCapacity() {
            return availableCapacity;
        }
    }

    /**
     * One shape for many verbs, and each handler reads only what its verb fills. size and
     * actualSize serve create, copy and progress; path serves commit and pull; encrypted serves
     * info; text serves read; files serves list; count serves a directory delete. Fields the agent
     * leaves out stay at Java defaults.
     */
    public static class BitsRsp extends AgentResponse {
        public long size;
        public long actualSize;
        public long oldActualSize;
        public String path;
        public boolean encrypted;
        public String text;
        public int count;
        public List<String> backingChain;
        public Map<String, String> files;
    }

    /**
     * Carries nothing beyond the common fields, since deleteBits and LocalStorageDeleteBitsGC only
     * need success or error.
     */
    public static class DeleteBitsRsp extends AgentResponse {
    }

    public static class EstimateTemplateSizeRsp extends AgentResponse {
        public long size;
        public long actualSize;
    }

    public static class GetBatchVolumeSizeRsp extends AgentResponse {
        public Map<String, Long> actualSizes;
    }

    /**
     * path is the install path that LocalStorageKvmBackend$36 looks for among this storage's image
     * caches.
     */
    public static class GetVolumeBaseImagePathRsp extends AgentResponse {
        public String path;
    }

    /**
     * url roots every path built here, and uuid keys the refs, host rows and cache rows.
     */
    final PrimaryStorageVO self;
    final CloudBus bus = Platform.bus;
    final DatabaseFacade dbf = Platform.db;

    public LocalStorageKvmBackend(PrimaryStorageVO self) {
        this.self = self;
    }

    /**
     * Builds a command from alternating keys and values. LinkedHashMap keeps the given order in
     * the JSON, so cmd("path", p, "dir", true) gives {"path":p,"dir":true}. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
     * ClassCastException. A repeated key keeps its first place but takes the last value.
     */
    static Map<String, Object> cmd(Object... pairs) {
        Map<String, Object> cmd = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            cmd.put((String) pairs[i], pairs[i + 1]);
        }
        return cmd;
    }

    /**
     * Sends a command to a host's agent; a failure of the host or of the agent goes to failTo, the
     * agent's answer to next.
     */
    <T extends AgentResponse> void call(String hostUuid, String verb, Map<String, Object> cmd, Class<T> type, AbstractCompletion failTo, Consumer<T> next) {
        KVMHostAsyncHttpCallMsg msg = new KVMHostAsyncHttpCallMsg();
        msg.hostUuid = hostUuid;
        // The verb becomes the last path segment, so "delete" posts to /localstorage/delete.
        msg.path = "/localstorage/" + verb;
        msg.command = gson.toJson(cmd);
        bus.send(msg, reply -> {
            // Only a successful bus reply is parsed; a failed one leaves rsp null, and the bus
            // reply's own error goes to failTo.
            T rsp = reply.isSuccess() ? gson.fromJson(((KVMHostAsyncHttpCallReply) reply).response, type) : null;
            if (rsp == null) {
                failTo.fail(reply.getError());
            } else if (!rsp.success) {
                failTo.fail(rsp.error);
            } else {
                next.accept(rsp);
            }
        });
    }

    <T extends AgentResponse> void call(String hostUuid, String verb, Map<String, Object> cmd, Class<T> type, ReturnValueCompletion<T> completion) {
        call(hostUuid, verb, cmd, type, completion, completion::success);
    }

    /**
     * With url /local, type Root and uuid u1, this gives /local/rootVolumes/vol-u1/u1.qcow2. The
     * whole type is lowercased, so Temp lands in tempVolumes. Each volume gets its own directory,
     * which snapshotPath builds on.
     */
    String volumePath(String volumeType, String volumeUuid) {
        return String.format("%s/%sVolumes/vol-%s/%s.qcow2", self.url, volumeType.toLowerCase(), volumeUuid, volumeUuid);
    }

    /**
     * For image i1 under /local, this gives /local/imagecache/template/i1/i1.qcow2. The path
     * depends only on the image, so every host's cache of one image has the same install path.
     */
    String cachePath(String imageUuid) {
        return String.format("%s/imagecache/template/%s/%s.qcow2", self.url, imageUuid, imageUuid);
    }

    /**
     * A null vmUuid gives the directory /local/vm-metadata, used for listing and deleting all.
     * Otherwise vm v1 gets /local/vm-metadata/v1.json.
     */
    String metadataPath(String vmUuid) {
        return self.url + "/vm-metadata" + (vmUuid == null ? "" : "/" + vmUuid + ".json");
    }

    /**
     * Puts snapshots in a snapshots folder beside the volume file:
     * /local/rootVolumes/vol-u1/u1.qcow2 with s1 gives
     * /local/rootVolumes/vol-u1/snapshots/s1.qcow2. volumePath must contain a slash; otherwise
     * lastIndexOf returns -1 and substring(0, -1) throws.
     */
    static String snapshotPath(String volumePath, String snapshotUuid) {
        return volumePath.substring(0, volumePath.lastIndexOf('/')) + "/snapshots/" + snapshotUuid + ".qcow2";
    }

    /**
     * The management IP is what the agent receives as srcDisk when the copy source is another
     * host.
     */
    String ipOf(String hostUuid) {
        return dbf.find(HostVO.class, hostUuid).managementIp;
    }

    /**
     * Takes a new resource's size from its host before its bits are made, and gives it back if
     * they can't be.
     */
    Completion holding(String resourceUuid, String resourceType, String hostUuid, long size, AbstractCompletion failTo) {
        // The ref is added before the agent call, so the size counts against the host while the
        // bits are being made.
        LocalStorageBase.addRef(self, resourceUuid, resourceType, hostUuid, size);
        return new Completion(failTo) {
            // Empty because call only uses this object as failTo. The success path is call's next,
            // and the ref stays with the resource.
            public void success() {
            }

            public void fail(ErrorCode errorCode) {
                // Dropping the ref first means the caller's fail sees the capacity already
                // returned.
                LocalStorageBase.dropRef(self, resourceUuid, hostUuid);
                failTo.fail(errorCode);
            }
        };
    }

    /**
     * Creates the host's capacity row only when none exists, so a repeated init keeps the figures
     * already tracked. Physical figures start equal to the logical ones. Both capacities are
     * unboxed, so an init reply must carry them.
     */
    void addHostRef(String hostUuid, AgentResponse rsp) {
        if (LocalStorageBase.hostRefs(self).stream().noneMatch(r -> r.hostUuid.equals(hostUuid))) {
            LocalStorageHostRefVO ref = new LocalStorageHostRefVO();
            ref.hostUuid = hostUuid;
            ref.primaryStorageUuid = self.uuid;
            ref.totalCapacity = ref.totalPhysicalCapacity = rsp.totalCapacity;
            ref.availableCapacity = ref.availablePhysicalCapacity = rsp.availableCapacity;
            dbf.persist(ref);
        }
    }

    /**
     * Reserves size on the host through holding before the create runs; on success, the reply
     * carries the install path from volumePath.
     */
    void createEmptyVolume(String hostUuid, String volumeUuid, String volumeType, long size, ReturnValueCompletion<MessageReply> completion) {
        String path = volumePath(volumeType, volumeUuid);
        call(hostUuid, "create", cmd("path", path, "size", size), BitsRsp.class, holding(volumeUuid, "VolumeVO", hostUuid, size, completion), rsp -> {
            InstantiateVolumeOnPrimaryStorageReply reply = new InstantiateVolumeOnPrimaryStorageReply();
            reply.installPath = path;
            completion.success(reply);
        });
    }

    /**
     * Through the five-argument call, LocalStorageKvmBackend$9 is both failure target and success
     * sink. It gets the caller's completion as backup and as target, plus path, dir and hostUuid,
     * so its failure body knows what the delete was for.
     */
    void deleteBits(String path, boolean dir, String hostUuid, Completion completion) {
        call(hostUuid, "delete", cmd("path", path, "dir", dir), DeleteBitsRsp.class,
                new LocalStorageKvmBackend$9(this, completion, new AsyncBackup[0], completion, path, dir, hostUuid));
    }

    /**
     * Hands the host's cache of the image to next, copying the image first from a backup storage
     * or another host's cache when the host has none.
     */
    void downloadImageToCache(String hostUuid, String imageUuid, String srcUuid, String srcPath, AbstractCompletion failTo, Consumer<ImageCacheVO> next) {
        ImageCacheVO cached = LocalStorageBase.cacheOf(self, hostUuid, imageUuid);
        // A cache hit returns the existing row at once, with no agent call and no new ref.
        if (cached != null) {
            next.accept(cached);
            return;
        }
        ImageCacheVO cache = new ImageCacheVO();
        cache.imageUuid = imageUuid;
        cache.primaryStorageUuid = self.uuid;
        cache.hostUuid = hostUuid;
        cache.installPath = cachePath(imageUuid);
        // srcUuid names either a backup storage or a host: when no BackupStorageVO has that uuid,
        // the host's IP is used as the source.
        BackupStorageVO bs = dbf.find(BackupStorageVO.class, srcUuid);
        call(hostUuid, "copy", cmd("srcDisk", bs == null ? ipOf(srcUuid) : bs.url, "path", srcPath, "dst", cache.installPath, "flatten", true), BitsRsp.class, failTo, rsp -> {
            // Unlike holding, this adds the ref after the copy, sized by the actualSize the agent
            // reports. The cache row is persisted only then, so a failed copy leaves no row and
            // the next call copies again.
            LocalStorageBase.addRef(self, imageUuid, "ImageVO", hostUuid, rsp.actualSize);
            dbf.persist(cache);
            next.accept(cache);
        });
    }

    /**
     * The backup storage record supplies dstDisk, so this copy runs from the host to backup
     * storage, the reverse of downloadImageToCache. LocalStorageKvmBackend$35 is the failTo and,
     * through uploaded.success, also receives the backup storage install path.
     */
    void uploadBits(UploadBitsFromLocalStorageToBackupStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        BackupStorageVO bs = dbf.find(BackupStorageVO.class, msg.backupStorageUuid);
        LocalStorageKvmBackend$35 uploaded = new LocalStorageKvmBackend$35(this, msg, null, msg, bs, completion);
        call(msg.hostUuid, "copy", cmd("path", msg.primaryStorageInstallPath, "dstDisk", bs.url, "dst", msg.backupStorageInstallPath, "flatten", true),
                BitsRsp.class, uploaded, rsp -> uploaded.success(msg.backupStorageInstallPath));
    }

    /**
     * The empty reply and the caller's completion go to LocalStorageKvmBackend$33, which receives
     * the EstimateTemplateSizeRsp as both failure target and success sink.
     */
    void estimateTemplateSize(EstimateVolumeTemplateSizeOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<MessageReply> completion) {
        call(hostUuid, "estimate", cmd("path", msg.installPath), EstimateTemplateSizeRsp.class,
                new LocalStorageKvmBackend$33(this, completion, null, new EstimateVolumeTemplateSizeOnPrimaryStorageReply(), completion));
    }

    /**
     * msg.volumeUuidInstallPaths is sent whole as paths, in whatever JSON Gson makes of it.
     * LocalStorageKvmBackend$34 receives the GetBatchVolumeSizeRsp along with the empty reply.
     */
    void batchSyncVolumeSize(BatchSyncVolumeSizeOnPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        call(msg.hostUuid, "sizes", cmd("paths", msg.volumeUuidInstallPaths), GetBatchVolumeSizeRsp.class,
                new LocalStorageKvmBackend$34(this, completion, null, new BatchSyncVolumeSizeOnPrimaryStorageReply(), completion));
    }

    /**
     * The base verb's GetVolumeBaseImagePathRsp carries a path, which LocalStorageKvmBackend$36
     * maps to an image uuid.
     */
    void getVolumeRootImageUuid(GetVolumeRootImageUuidFromPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<MessageReply> completion) {
        call(hostUuid, "base", cmd("path", msg.installPath), GetVolumeBaseImagePathRsp.class,
                new LocalStorageKvmBackend$36(this, completion, null, new GetVolumeRootImageUuidFromPrimaryStorageReply(), completion));
    }

    public void handle(DownloadVolumeTemplateToPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure11(pack(this, "handle", msg, completion)));
    }

    /**
     * First makes sure the host has the image cache, then creates the root volume with that cache
     * as its backing file. The ref uses the size the create reports and is added after the create,
     * not reserved before it. If the create fails, the cache row stays and the next call reuses
     * it.
     */
    static final void handle_aroundBody10(LocalStorageKvmBackend self, DownloadVolumeTemplateToPrimaryStorageMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.downloadImageToCache(msg.hostUuid, msg.imageUuid, msg.backupStorageUuid, msg.backupStorageInstallPath, completion, cache -> {
            String path = self.volumePath("Root", msg.volumeUuid);
            self.call(msg.hostUuid, "create", cmd("path", path, "backingFile", cache.installPath), BitsRsp.class, completion, rsp -> {
                LocalStorageBase.addRef(self.self, msg.volumeUuid, "VolumeVO", msg.hostUuid, rsp.size);
                DownloadVolumeTemplateToPrimaryStorageReply reply = new DownloadVolumeTemplateToPrimaryStorageReply();
                reply.installPath = path;
                completion.success(reply);
            });
        });
    }

    public void createTemporaryEmptyVolume(InstantiateTemporaryVolumeOnPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure13(pack(this, "createTemporaryEmptyVolume", msg, completion)));
    }

    static final void createTemporaryEmptyVolume_aroundBody12(LocalStorageKvmBackend self, InstantiateTemporaryVolumeOnPrimaryStorageMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // The temporary volume goes on the host that holds the origin volume, as found from that
        // volume's ref, under tempVolumes.
        self.createEmptyVolume(LocalStorageBase.ref(self.self, msg.originVolumeUuid).hostUuid, msg.volumeUuid, "Temp", msg.size, completion);
    }

    public void handle(AskInstallPathForNewSnapshotMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure101(pack(this, "handle", msg, completion)));
    }

    static final void handle_aroundBody100(LocalStorageKvmBackend self, AskInstallPathForNewSnapshotMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // Answered locally with no agent call; snapshotPath has a worked path.
        AskInstallPathForNewSnapshotReply reply = new AskInstallPathForNewSnapshotReply();
        reply.installPath = snapshotPath(msg.installPath, msg.snapshotUuid);
        completion.success(reply);
    }

    public void handle(DownloadBitsFromKVMHostToPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure103(pack(this, "handle", msg, completion)));
    }

    static final void handle_aroundBody102(LocalStorageKvmBackend self, DownloadBitsFromKVMHostToPrimaryStorageMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // The destination host pulls from the source host's IP. longJobUuid names the job, so
        // progress and cancel requests sent with the same uuid reach it.
        self.call(msg.destHostUuid, "copy", cmd("srcDisk", self.ipOf(msg.srcHostUuid), "path", msg.hostInstallPath, "dst", msg.primaryStorageInstallPath, "jobUuid", msg.longJobUuid),
                BitsRsp.class, completion, rsp -> completion.success(new MessageReply()));
    }

    public void handle(CancelDownloadBitsFromKVMHostToPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure105(pack(this, "handle", msg, completion)));
    }

    static final void handle_aroundBody104(LocalStorageKvmBackend self, CancelDownloadBitsFromKVMHostToPrimaryStorageMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // Sent to the destination host, the one running the copy job.
        self.call(msg.destHostUuid, "cancel", cmd("jobUuid", msg.longJobUuid), BitsRsp.class, completion, rsp -> completion.success(new MessageReply()));
    }

    public void handle(ChangeVolumeTypeOnPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure107(pack(this, "handle", msg, completion)));
    }

    static final void handle_aroundBody106(LocalStorageKvmBackend self, ChangeVolumeTypeOnPrimaryStorageMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        ChangeVolumeTypeOnPrimaryStorageReply reply = new ChangeVolumeTypeOnPrimaryStorageReply();
        // The new path is computed before the move but sent only after the agent moves the file.
        // The host is the one that holds the volume's ref.
        reply.installPath = self.volumePath(msg.targetType, msg.volumeUuid);
        self.call(LocalStorageBase.ref(self.self, msg.volumeUuid).hostUuid, "move", cmd("path", msg.installPath, "dst", reply.installPath), BitsRsp.class, completion,
                rsp -> completion.success(reply));
    }

    public void handle(UnlinkBitsOnPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure109(pack(this, "handle", msg, completion)));
    }

    static final void handle_aroundBody108(LocalStorageKvmBackend self, UnlinkBitsOnPrimaryStorageMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // Unlike the metadata cleanup, no dir flag is sent; the host comes from the resource's
        // ref.
        self.call(LocalStorageBase.ref(self.self, msg.resourceUuid).hostUuid, "delete", cmd("path", msg.installPath), BitsRsp.class, completion,
                rsp -> completion.success(new MessageReply()));
    }

    public void checkHostAttachedPSMountPath(String hostUuid, ReturnValueCompletion<AgentResponse> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure111(pack(this, "checkHostAttachedPSMountPath", hostUuid, completion)));
    }

    static final void checkHostAttachedPSMountPath_aroundBody110(LocalStorageKvmBackend self, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // The completion gets the AgentResponse itself, and no host row changes.
        self.call(hostUuid, "check", cmd("path", self.self.url), AgentResponse.class, completion);
    }

    public void initializeHostAttachedPSMountPath(String hostUuid, Completion completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure113(pack(this, "initializeHostAttachedPSMountPath", hostUuid, completion)));
    }

    static final void initializeHostAttachedPSMountPath_aroundBody112(LocalStorageKvmBackend self, String hostUuid, Completion completion, JoinPoint jp) {
        // The host row is added before success runs, so whatever continues after init finds it.
        self.call(hostUuid, "init", cmd("path", self.self.url), AgentResponse.class, completion, rsp -> {
            self.addHostRef(hostUuid, rsp);
            completion.success();
        });
    }

    public void handle(GetDownloadBitsFromKVMHostProgressMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure115(pack(this, "handle", msg, completion)));
    }

    static final void handle_aroundBody114(LocalStorageKvmBackend self, GetDownloadBitsFromKVMHostProgressMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // size becomes the total and actualSize the amount done so far; for example, size 100 and
        // actualSize 40 read as 40 of 100.
        self.call(msg.hostUuid, "progress", cmd("jobUuid", msg.longJobUuid), BitsRsp.class, completion, rsp -> {
            GetDownloadBitsFromKVMHostProgressReply reply = new GetDownloadBitsFromKVMHostProgressReply();
            reply.totalSize = rsp.size;
            reply.downloadedSize = rsp.actualSize;
            completion.success(reply);
        });
    }

    public void handle(GetVolumeSnapshotEncryptedOnPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure117(pack(this, "handle", msg, completion)));
    }

    static final void handle_aroundBody116(LocalStorageKvmBackend self, GetVolumeSnapshotEncryptedOnPrimaryStorageMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // The host is the one that holds the snapshot's ref.
        self.call(LocalStorageBase.ref(self.self, msg.snapshotUuid).hostUuid, "info", cmd("path", msg.installPath), BitsRsp.class, completion, rsp -> {
            GetVolumeSnapshotEncryptedOnPrimaryStorageReply reply = new GetVolumeSnapshotEncryptedOnPrimaryStorageReply();
            reply.encrypted = rsp.encrypted;
            completion.success(reply);
        });
    }

    public void handle(CommitVolumeSnapshotOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure119(pack(this, "handle", msg, hostUuid, completion)));
    }

    static final void handle_aroundBody118(LocalStorageKvmBackend self, CommitVolumeSnapshotOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // The path and size in the reply are what the agent reports, not msg.installPath.
        self.call(hostUuid, "commit", cmd("path", msg.installPath), BitsRsp.class, completion, rsp -> {
            CommitVolumeSnapshotOnPrimaryStorageReply reply = new CommitVolumeSnapshotOnPrimaryStorageReply();
            reply.installPath = rsp.path;
            reply.size = rsp.size;
            completion.success(reply);
        });
    }

    public void handle(PullVolumeSnapshotOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure121(pack(this, "handle", msg, hostUuid, completion)));
    }

    static final void handle_aroundBody120(LocalStorageKvmBackend self, PullVolumeSnapshotOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // As with commit, the reply takes its path and size from the agent.
        self.call(hostUuid, "pull", cmd("path", msg.installPath), BitsRsp.class, completion, rsp -> {
            PullVolumeSnapshotOnPrimaryStorageReply reply = new PullVolumeSnapshotOnPrimaryStorageReply();
            reply.installPath = rsp.path;
            reply.size = rsp.size;
            completion.success(reply);
        });
    }

    public void handle(UpdateVmInstanceMetadataOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure123(pack(this, "handle", msg, hostUuid, completion)));
    }

    static final void handle_aroundBody122(LocalStorageKvmBackend self, UpdateVmInstanceMetadataOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // Writes msg.metadata as text to the vm's own json file from metadataPath.
        self.call(hostUuid, "write", cmd("path", self.metadataPath(msg.vmInstanceUuid), "text", msg.metadata), BitsRsp.class, completion,
                rsp -> completion.success(new MessageReply()));
    }

    public void handle(GetVmInstanceMetadataFromPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure125(pack(this, "handle", msg, hostUuid, completion)));
    }

    static final void handle_aroundBody124(LocalStorageKvmBackend self, GetVmInstanceMetadataFromPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // The file's text becomes the reply's metadata; a reply without text leaves it null.
        self.call(hostUuid, "read", cmd("path", self.metadataPath(msg.vmInstanceUuid)), BitsRsp.class, completion, rsp -> {
            GetVmInstanceMetadataFromPrimaryStorageReply reply = new GetVmInstanceMetadataFromPrimaryStorageReply();
            reply.metadata = rsp.text;
            completion.success(reply);
        });
    }

    public void handle(ScanVmInstanceMetadataFromPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<List<String>> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure127(pack(this, "handle", msg, hostUuid, completion)));
    }

    static final void handle_aroundBody126(LocalStorageKvmBackend self, ScanVmInstanceMetadataFromPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // Only the values of files are kept, in the map's order, and the keys are dropped. The
        // list reply must carry files, since a null map would throw here.
        self.call(hostUuid, "list", cmd("path", self.metadataPath(null)), BitsRsp.class, completion,
                rsp -> completion.success(new ArrayList<>(rsp.files.values())));
    }

    public void handle(CleanupVmInstanceMetadataOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure129(pack(this, "handle", msg, hostUuid, completion)));
    }

    static final void handle_aroundBody128(LocalStorageKvmBackend self, CleanupVmInstanceMetadataOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // Targets one vm's json file rather than the directory.
        self.call(hostUuid, "delete", cmd("path", self.metadataPath(msg.vmInstanceUuid)), BitsRsp.class, completion,
                rsp -> completion.success(new MessageReply()));
    }

    public void handle(CleanupAllVmMetadataOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<Integer> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure131(pack(this, "handle", msg, hostUuid, completion)));
    }

    static final void handle_aroundBody130(LocalStorageKvmBackend self, CleanupAllVmMetadataOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // Deletes the whole metadata directory with dir set to true, and answers with the agent's
        // count, boxed to Integer.
        self.call(hostUuid, "delete", cmd("path", self.metadataPath(null), "dir", true), BitsRsp.class, completion, rsp -> completion.success(rsp.count));
    }

    public void handle(RebaseVolumeBackingFileOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure133(pack(this, "handle", msg, hostUuid, completion)));
    }

    static final void handle_aroundBody132(LocalStorageKvmBackend self, RebaseVolumeBackingFileOnPrimaryStorageMsg msg, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        // The agent points the volume at msg.backingFile; nothing here changes refs or paths.
        self.call(hostUuid, "rebase", cmd("path", msg.installPath, "backingFile", msg.backingFile), BitsRsp.class, completion,
                rsp -> completion.success(new MessageReply()));
    }

    public void handle(EncryptVolumeBitsOnPrimaryStorageMsg msg, ReturnValueCompletion<MessageReply> completion) {
        advise(this, new LocalStorageKvmBackend$AjcClosure135(pack(this, "handle", msg, completion)));
    }

    static final void handle_aroundBody134(LocalStorageKvmBackend self, EncryptVolumeBitsOnPrimaryStorageMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // encrypted is always sent as true; the host is the one that holds the volume's ref.
        self.call(LocalStorageBase.ref(self.self, msg.volumeUuid).hostUuid, "encrypt", cmd("path", msg.installPath, "encrypted", true), BitsRsp.class, completion,
                rsp -> completion.success(new MessageReply()));
    }
}
