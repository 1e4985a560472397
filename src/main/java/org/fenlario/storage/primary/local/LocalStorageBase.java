/*
 * Serves the messages of a primary storage built from host-local disks. Each handler finds the
 * host that holds a resource through LocalStorageResourceRefVO rows, picks that host's backend
 * from a factory map keyed by hypervisor type, and sends an agent command whose callback builds
 * the reply. Per-host capacity lives in LocalStorageHostRefVO rows: reserve, giveBack and dropRef
 * change one host's row, and syncCapacity then re-sums every row into the storage's own totals.
 * Most public methods pack their arguments and pass them through advise to AsyncBackupAspect. Each
 * has a static aroundBody counterpart, taking the same arguments plus a join point, that holds the
 * work. Loops over hosts or files use While, and then reduces the error list to one completion
 * call.
 */
package org.fenlario.storage.primary.local;

import static org.fenlario.storage.primary.local.LocalStorageKvmBackend.cmd;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.While;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.host.HostInventory;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.storage.snapshot.ShrinkVolumeSnapshotOnPrimaryStorageMsg;
import org.fenlario.header.storage.snapshot.ShrinkVolumeSnapshotOnPrimaryStorageReply;
import org.fenlario.header.vm.metadata.UpdateVmInstanceMetadataOnPrimaryStorageMsg;
import org.fenlario.header.volume.BatchSyncVolumeSizeOnPrimaryStorageMsg;
import org.fenlario.storage.primary.EstimateVolumeTemplateSizeOnPrimaryStorageMsg;
import org.fenlario.storage.primary.PrimaryStorageBase;
import org.fenlario.storage.primary.local.LocalStorageKvmBackend.AgentResponse;
import org.fenlario.storage.primary.local.LocalStorageKvmBackend.BitsRsp;

/**
 * A primary storage made of the local disks of the hosts in its clusters. It keeps which host holds
 * each resource, and each host's capacity, and has the host's backend do the work on the bits.
 */
public class LocalStorageBase extends PrimaryStorageBase {
    /**
     * Caches join-point static parts under a key made of class name, method name and argument
     * runtime types, so pack builds each signature only once. It is a ConcurrentHashMap because
     * handlers on different threads share it.
     */
    private static final Map<String, JoinPoint.StaticPart> ajc$tjp = new ConcurrentHashMap<>();
    /**
     * Only the "KVM" hypervisor type has a factory. Any other type looks up to null: factoryOfHost
     * turns that into an exception, and getAllFactoriesForAttachedClusters filters it out. The map
     * is immutable.
     */
    private static final Map<String, LocalStorageKvmFactory> factories = Map.of("KVM", new LocalStorageKvmFactory());

    public LocalStorageBase(PrimaryStorageVO self) {
        super(self);
    }

    /**
     * The state that the weaver packs for a closure: {target, args…, join point}. Each method's
     * static part is made once.
     */
    static Object[] pack(Object target, String method, Object... args) {
        // The key uses the target's runtime class, not a declared type, so a subclass instance
        // gets its own cache entries.
        Class<?> type = target.getClass();
        // Argument types come from the runtime classes, and a null argument counts as Object. The
        // same method called once with null and once with a real completion therefore gets two
        // keys and two static parts.
        Class<?>[] types = Arrays.stream(args).map(a -> a == null ? Object.class : a.getClass()).toArray(Class[]::new);
        // The factory runs only when the key is absent. It describes a public METHOD_EXECUTION
        // returning void, whatever the real method's return type and modifiers are.
        JoinPoint.StaticPart part = ajc$tjp.computeIfAbsent(type.getName() + "." + method + Arrays.toString(types), k ->
                new Factory(type.getSimpleName() + ".java", type).makeMethodSJP(JoinPoint.METHOD_EXECUTION, Modifier.PUBLIC, method, type, types, null, null, void.class, 0));
        // The layout is target in slot 0, arguments in order in slots 1 to n, and the join point
        // last. With two arguments the array has length 4 and the join point sits at index 3.
        Object[] state = new Object[args.length + 2];
        state[0] = target;
        System.arraycopy(args, 0, state, 1, args.length);
        // The target is passed as both the executing object and the target of the join point.
        state[args.length + 1] = Factory.makeJP(part, target, target, args);
        return state;
    }

    static void advise(Object target, AroundClosure closure) {
        // Depends on pack's layout: the join point is read from the last slot. A state array built
        // any other way would fail the cast or hand the advice the wrong object.
        Object[] state = closure.getState();
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$3f9d2b1e(target, closure, (JoinPoint) state[state.length - 1]);
    }

    static LocalStorageResourceRefVO ref(PrimaryStorageVO ps, String resourceUuid) {
        // Scans every resource ref row on each call and takes the first match for this storage. A
        // missing ref throws IllegalStateException instead of returning null, so callers never
        // test for null and an unknown uuid stops the handler before any agent call.
        return Platform.db.list(LocalStorageResourceRefVO.class).stream().filter(r -> r.resourceUuid.equals(resourceUuid) && r.primaryStorageUuid.equals(ps.uuid))
                .findFirst().orElseThrow(() -> new IllegalStateException(String.format("resource[uuid:%s] is not on local primary storage[uuid:%s]", resourceUuid, ps.uuid)));
    }

    static List<LocalStorageHostRefVO> hostRefs(PrimaryStorageVO ps) {
        // Every capacity row of this storage, in stored order. The list is empty when no host has
        // been added yet.
        return Platform.db.list(LocalStorageHostRefVO.class).stream().filter(r -> r.primaryStorageUuid.equals(ps.uuid)).collect(Collectors.toList());
    }

    static LocalStorageHostRefVO hostRef(PrimaryStorageVO ps, String hostUuid) {
        // Throws when the host has no capacity row here, for example a host in an attached cluster
        // whose mount path was never checked.
        return hostRefs(ps).stream().filter(r -> r.hostUuid.equals(hostUuid)).findFirst()
                .orElseThrow(() -> new IllegalStateException(String.format("host[uuid:%s] is not on local primary storage[uuid:%s]", hostUuid, ps.uuid)));
    }

    static void reserve(PrimaryStorageVO ps, String hostUuid, long size) {
        LocalStorageHostRefVO ref = hostRef(ps, hostUuid);
        // The check and the subtraction act on the same row. With 100 GiB available, a 30 GiB
        // request leaves 70 GiB, while a 120 GiB request throws and leaves the row as it was.
        if (ref.availableCapacity < size) {
            throw new IllegalStateException(String.format("host[uuid:%s] has %d bytes available on local primary storage[uuid:%s], %d are required",
                    hostUuid, ref.availableCapacity, ps.uuid, size));
        }
        ref.availableCapacity -= size;
        // Re-summed after every change so the storage row matches its host rows.
        syncCapacity(ps);
    }

    static void giveBack(PrimaryStorageVO ps, String hostUuid, long size) {
        LocalStorageHostRefVO ref = hostRef(ps, hostUuid);
        // Capped at the host's total. With total 100, available 90 and 30 given back, available
        // becomes 100, not 120, so available never exceeds total here.
        ref.availableCapacity = Math.min(ref.totalCapacity, ref.availableCapacity + size);
        syncCapacity(ps);
    }

    static void syncCapacity(PrimaryStorageVO ps) {
        List<LocalStorageHostRefVO> refs = hostRefs(ps);
        // Totals are recomputed from all rows rather than adjusted by a delta, so any drift in the
        // storage row disappears on the next call. Hosts with total/available of 100/40 and
        // 200/150 give the storage 300 and 190.
        ps.totalCapacity = refs.stream().mapToLong(r -> r.totalCapacity).sum();
        ps.availableCapacity = refs.stream().mapToLong(r -> r.availableCapacity).sum();
        Platform.db.persist(ps);
    }

    static void addRef(PrimaryStorageVO ps, String resourceUuid, String resourceType, String hostUuid, long size) {
        // Reserving comes first, so when the host lacks room the exception leaves no ref row
        // behind.
        reserve(ps, hostUuid, size);
        LocalStorageResourceRefVO ref = new LocalStorageResourceRefVO();
        ref.resourceUuid = resourceUuid;
        ref.resourceType = resourceType;
        ref.hostUuid = hostUuid;
        ref.primaryStorageUuid = ps.uuid;
        // The recorded size is what dropRef later gives back to the same host.
        ref.size = size;
        Platform.db.persist(ref);
    }

    static void dropRef(PrimaryStorageVO ps, String resourceUuid, String hostUuid) {
        for (LocalStorageResourceRefVO ref : Platform.db.list(LocalStorageResourceRefVO.class)) {
            // All matching rows are removed, not just the first, and each one's own size is given
            // back. A resource with no match on that host changes nothing.
            if (ref.resourceUuid.equals(resourceUuid) && ref.hostUuid.equals(hostUuid) && ref.primaryStorageUuid.equals(ps.uuid)) {
                Platform.db.remove(ref);
                giveBack(ps, hostUuid, ref.size);
            }
        }
    }

    LocalStorageKvmFactory factoryOfHost(String hostUuid) {
        HostVO host = dbf.find(HostVO.class, hostUuid);
        // A host that doesn't exist and a hypervisor without a factory both lead to the same
        // exception below.
        LocalStorageKvmFactory factory = host == null ? null : factories.get(host.hypervisorType);
        if (factory == null) {
            throw new IllegalStateException(String.format("no local storage backend for host[uuid:%s]", hostUuid));
        }
        return factory;
    }

    LocalStorageKvmBackend backendOfHost(String hostUuid) {
        // Chooses the backend by the named host alone, with no resource ref, so it also works for
        // paths that have no ref.
        return factoryOfHost(hostUuid).getHypervisorBackend(self);
    }

    LocalStorageKvmBackend backendOf(String resourceUuid) {
        // Goes through the resource's ref, so it throws for a uuid with no ref on this storage.
        // The null resource type plays no part in the lookup.
        return getHypervisorBackendFactoryByResourceUuid(resourceUuid, null).getHypervisorBackend(self);
    }

    List<HostInventory> connectedHosts(Collection<String> clusterUuids) {
        // Keeps hosts in the given clusters whose status is exactly "Connected". An empty cluster
        // collection gives an empty list.
        return dbf.list(HostVO.class).stream().filter(h -> clusterUuids.contains(h.clusterUuid) && "Connected".equals(h.status)).collect(Collectors.toList());
    }

    List<String> connectedHostsWithRefs() {
        // Connected hosts of all attached clusters, reduced to their uuids for the filter below.
        List<String> connected = connectedHosts(self.attachedClusterUuids).stream().map(h -> h.uuid).collect(Collectors.toList());
        // Intersects them with the hosts that have a capacity row, keeping host-ref order. A
        // connected host without a row, or a host with a row that isn't connected, is left out.
        return hostRefs(self).stream().map(r -> r.hostUuid).filter(connected::contains).collect(Collectors.toList());
    }

    <T extends MessageReply> ReturnValueCompletion<T> forward(Message msg) {
        // Adapts a backend callback to the bus: the reply object the backend produces goes back to
        // msg as it is, and a failure becomes an error reply to the same msg.
        return new ReturnValueCompletion<T>(msg) {
            public void success(T reply) {
                bus.reply(msg, reply);
            }

            public void fail(ErrorCode errorCode) {
                bus.replyError(msg, errorCode);
            }
        };
    }

    Completion forward(Message msg, MessageReply reply) {
        // For work whose completion carries no value; msg is answered with the reply built before
        // the work started.
        return new Completion(msg) {
            public void success() {
                bus.reply(msg, reply);
            }

            public void fail(ErrorCode errorCode) {
                bus.replyError(msg, errorCode);
            }
        };
    }

    /**
     * Sends a command to the agent of the host that holds the resource, and answers msg with what
     * fill makes of the agent's answer.
     */
    void agent(String resourceUuid, String verb, Map<String, Object> cmd, Message msg, Function<BitsRsp, MessageReply> fill) {
        // The host comes from the resource's ref, and the backend from that host's hypervisor
        // type. A failed call answers msg through forward, and a successful one answers with
        // fill's reply. An unknown resource throws here, before anything is sent.
        backendOf(resourceUuid).call(ref(self, resourceUuid).hostUuid, verb, cmd, BitsRsp.class, forward(msg), rsp -> bus.reply(msg, fill.apply(rsp)));
    }

    @Override
    protected void attachHook(String clusterUuid, Completion completion) {
        advise(this, new LocalStorageBase$AjcClosure141(pack(this, "attachHook", clusterUuid, completion)));
    }

    static final void attachHook_aroundBody140(LocalStorageBase self, String clusterUuid, Completion completion, JoinPoint jp) {
        // Initializes the mount path on each connected host of the newly attached cluster only.
        // Hosts in other attached clusters are untouched.
        new While<>(self.connectedHosts(List.of(clusterUuid))).each((host, wc) -> self.backendOfHost(host.uuid).initializeHostAttachedPSMountPath(host.uuid, new Completion(wc) {
            public void success() {
                wc.done();
            }

            public void fail(ErrorCode errorCode) {
                wc.fail(errorCode);
            }
        })).run(errors -> {
            // Capacity is re-summed whatever the outcome, before it is reported. Only the first
            // error then reaches the completion.
            syncCapacity(self.self);
            then(completion).accept(errors);
        });
    }

    @Override
    protected void connectHook(ConnectParam param, Completion completion) {
        advise(this, new LocalStorageBase$AjcClosure125(pack(this, "connectHook", param, completion)));
    }

    static final void connectHook_aroundBody124(LocalStorageBase self, ConnectParam param, Completion completion, JoinPoint jp) {
        // Passes the connect param's newAdded flag and always asks for a capacity sync. Pings pass
        // false for both.
        access$13(self, param.isNewAdded(), true, completion);
    }

    @Override
    protected void pingHook(Completion completion) {
        advise(this, new LocalStorageBase$AjcClosure131(pack(this, "pingHook", completion)));
    }

    static final void pingHook_aroundBody130(LocalStorageBase self, Completion completion, JoinPoint jp) {
        // A ping never initializes a missing mount path and never re-sums capacity. A host whose
        // check fails is only reported.
        self.checkLocalStoragePrimaryStorageInitilized(false, false, completion);
    }

    static void access$13(LocalStorageBase self, boolean newAdded, boolean syncCapacity, Completion completion) {
        advise(self, new LocalStorageBase$AjcClosure171(pack(self, "access$13", newAdded, syncCapacity, completion)));
    }

    static final void access$13_aroundBody170(LocalStorageBase self, boolean newAdded, boolean syncCapacity, Completion completion, JoinPoint jp) {
        // Passes both flags through unchanged to the cluster-wide check.
        self.checkLocalStoragePrimaryStorageInitilized(newAdded, syncCapacity, completion);
    }

    private void checkLocalStoragePrimaryStorageInitilized(boolean newAdded, boolean syncCapacity, Completion completion) {
        advise(this, new LocalStorageBase$AjcClosure127(pack(this, "checkLocalStoragePrimaryStorageInitilized", newAdded, syncCapacity, completion)));
    }

    static final void checkLocalStoragePrimaryStorageInitilized_aroundBody126(LocalStorageBase self, boolean newAdded, boolean syncCapacity, Completion completion, JoinPoint jp) {
        // Checks every connected host of all attached clusters, not only one cluster.
        access$10(self, self.connectedHosts(self.self.attachedClusterUuids), newAdded, new Completion(completion) {
            public void success() {
                // Re-sums only on success and only when asked, so a failing host leaves the
                // storage totals as they were.
                if (syncCapacity) {
                    syncCapacity(self.self);
                }
                completion.success();
            }

            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }

    static void access$10(LocalStorageBase self, List<HostInventory> hosts, boolean newAdded, Completion completion) {
        advise(self, new LocalStorageBase$AjcClosure169(pack(self, "access$10", hosts, newAdded, completion)));
    }

    static final void access$10_aroundBody168(LocalStorageBase self, List hosts, boolean newAdded, Completion completion, JoinPoint jp) {
        // The host list arrives as a raw List here. Its elements are the HostInventory values from
        // connectedHosts.
        self.checkLocalStoragePrimaryStorageInitilized(hosts, newAdded, completion);
    }

    private void checkLocalStoragePrimaryStorageInitilized(List<HostInventory> hosts, boolean newAdded, Completion completion) {
        advise(this, new LocalStorageBase$AjcClosure129(pack(this, "checkLocalStoragePrimaryStorageInitilized", hosts, newAdded, completion)));
    }

    static final void checkLocalStoragePrimaryStorageInitilized_aroundBody128(LocalStorageBase self, List hosts, boolean newAdded, Completion completion, JoinPoint jp) {
        // Runs the per-host check for each host and reports the first error, if any, to the
        // completion.
        new While<HostInventory>(hosts).each((host, wc) -> self.lambda$2(newAdded, host, wc)).run(then(completion));
    }

    private void lambda$2(boolean newAdded, HostInventory host, WhileCompletion wc) {
        advise(this, new LocalStorageBase$AjcClosure173(pack(this, "lambda$2", newAdded, host, wc)));
    }

    static final void lambda$2_aroundBody172(LocalStorageBase self, boolean newAdded, HostInventory host, WhileCompletion wc, JoinPoint jp) {
        LocalStorageKvmBackend backend = self.backendOfHost(host.uuid);
        backend.checkHostAttachedPSMountPath(host.uuid, new ReturnValueCompletion<AgentResponse>(wc) {
            public void success(AgentResponse rsp) {
                // The backend records the host's capacity row from the agent's answer before the
                // loop moves on. This is how hosts get the rows that reserve and hostRef depend
                // on.
                backend.addHostRef(host.uuid, rsp);
                wc.done();
            }

            public void fail(ErrorCode errorCode) {
                // Wraps the recovery outcome so any failure names this storage and the host,
                // keeping the agent's error as its cause.
                Completion named = new Completion(wc) {
                    public void success() {
                        wc.done();
                    }

                    public void fail(ErrorCode error) {
                        wc.fail(new ErrorCode(SysErrors.OPERATION_ERROR, String.format("the mount path of local primary storage[uuid:%s] is not ready on host[uuid:%s]",
                                self.self.uuid, host.uuid)).causedBy(error));
                    }
                };
                // Only a newly added storage tries to create a missing mount path. For an existing
                // one the check's error goes straight through the same wrapper, so both paths fail
                // with the same message.
                if (newAdded) {
                    backend.initializeHostAttachedPSMountPath(host.uuid, named);
                } else {
                    named.fail(errorCode);
                }
            }
        });
    }

    @Override
    protected void syncPhysicalCapacity(ReturnValueCompletion<PhysicalCapacityUsage> completion) {
        advise(this, new LocalStorageBase$AjcClosure137(pack(this, "syncPhysicalCapacity", completion)));
    }

    static final void syncPhysicalCapacity_aroundBody136(LocalStorageBase self, ReturnValueCompletion completion, JoinPoint jp) {
        // The physical usage object is shared by all per-host callbacks and collects their sums.
        PhysicalCapacityUsage usage = new PhysicalCapacityUsage();
        // Hypervisor types that have a factory among the attached clusters' hosts. With only KVM
        // hosts this is ["KVM"].
        List<String> types = self.getAllFactoriesForAttachedClusters().stream().map(LocalStorageKvmFactory::getHypervisorType).collect(Collectors.toList());
        // Only connected hosts that have a capacity row and a supported hypervisor type are asked.
        List<String> hosts = self.connectedHostsWithRefs().stream().filter(h -> types.contains(self.dbf.find(HostVO.class, h).hypervisorType)).collect(Collectors.toList());
        // Asks each host's agent for its disk capacity. The answer goes to the row's physical
        // fields, never to the logical totalCapacity and availableCapacity that reserve and
        // giveBack use.
        new While<>(hosts).each((hostUuid, wc) -> self.backendOfHost(hostUuid).call(hostUuid, "capacity", cmd(), AgentResponse.class, wc, rsp -> {
            LocalStorageHostRefVO ref = hostRef(self.self, hostUuid);
            // Each assignment stores the host's value and also adds it to the running sum. Hosts
            // reporting 500 and 300 give totalPhysicalSize 800.
            usage.totalPhysicalSize += ref.totalPhysicalCapacity = rsp.totalCapacity;
            usage.availablePhysicalSize += ref.availablePhysicalCapacity = rsp.availableCapacity;
            wc.done();
        })).run(errors -> {
            // Usage is returned only when every host answered. Any error fails the sync with the
            // first error, and the partial sums are discarded.
            if (errors.isEmpty()) {
                completion.success(usage);
            } else {
                completion.fail(errors.get(0));
            }
        });
    }

    List<LocalStorageKvmFactory> getAllFactoriesForAttachedClusters() {
        // Runs the lookup through SetThreadContextAspect's around advice, with closure state
        // {this}.
        return (List<LocalStorageKvmFactory>) SetThreadContextAspect.aspectOf().ajc$around$org_fenlario_core_aspect_SetThreadContextAspect$1$6a3e0c55(this,
                new LocalStorageBase$AjcClosure123(new Object[]{this}));
    }

    static final List<LocalStorageKvmFactory> getAllFactoriesForAttachedClusters_aroundBody122(LocalStorageBase self) {
        // Factories for hosts in the attached clusters. Unsupported hypervisors are dropped and
        // duplicates removed, so any number of KVM hosts gives a single entry.
        return self.dbf.list(HostVO.class).stream().filter(h -> self.self.attachedClusterUuids.contains(h.clusterUuid))
                .map(h -> factories.get(h.hypervisorType)).filter(f -> f != null).distinct().collect(Collectors.toList());
    }

    LocalStorageKvmFactory getHypervisorBackendFactoryByResourceUuid(String resourceUuid, String resourceType) {
        return (LocalStorageKvmFactory) SetThreadContextAspect.aspectOf().ajc$around$org_fenlario_core_aspect_SetThreadContextAspect$1$6a3e0c55(this,
                new LocalStorageBase$AjcClosure139(new Object[]{this, resourceUuid, resourceType}));
    }

    static final LocalStorageKvmFactory getHypervisorBackendFactoryByResourceUuid_aroundBody138(LocalStorageBase self, String resourceUuid, String resourceType) {
        // The resource type is not used. The factory follows the host named in the resource's ref,
        // which throws if the resource has none.
        return self.factoryOfHost(ref(self.self, resourceUuid).hostUuid);
    }

    static Consumer<List<ErrorCode>> then(Completion completion) {
        // Reduces While's error list to one completion call. No errors means success; otherwise
        // only the first error is reported and the rest are dropped.
        return errors -> {
            if (errors.isEmpty()) {
                completion.success();
            } else {
                completion.fail(errors.get(0));
            }
        };
    }

    static ImageCacheVO cacheOf(PrimaryStorageVO ps, String hostUuid, String imageUuid) {
        // Returns null, not an exception, when the host has no cache of the image, so each caller
        // decides whether that is an error.
        return Platform.db.list(ImageCacheVO.class).stream()
                .filter(c -> c.primaryStorageUuid.equals(ps.uuid) && c.hostUuid.equals(hostUuid) && c.imageUuid.equals(imageUuid)).findFirst().orElse(null);
    }

    void deleteCache(ImageCacheVO cache, AbstractCompletion failTo, Runnable next) {
        // The row and the ref are removed only after the agent deleted the file. A failed delete
        // goes to failTo and leaves both in place.
        backendOfHost(cache.hostUuid).call(cache.hostUuid, "delete", cmd("path", cache.installPath), BitsRsp.class, failTo, rsp -> {
            dbf.remove(cache);
            // The capacity ref is looked up by the image uuid on the cache's host.
            dropRef(self, cache.imageUuid, cache.hostUuid);
            // next runs last, so a caller that replies in next does so after the bookkeeping.
            next.run();
        });
    }

    String connectedHostOf(String volumeUuid) {
        // Throws first if the volume has no ref on this storage.
        String hostUuid = ref(self, volumeUuid).hostUuid;
        HostVO host = dbf.find(HostVO.class, hostUuid);
        // A host row that is missing and a status other than exactly "Connected" are treated
        // alike. This method serves only as a precondition check.
        if (host == null || !"Connected".equals(host.status)) {
            throw new IllegalStateException(String.format("host[uuid:%s] that holds volume[uuid:%s] is not Connected", hostUuid, volumeUuid));
        }
        return hostUuid;
    }

    void createVolumeFromSnapshot(Message msg, String snapshotUuid, String snapshotInstallPath, String volumeUuid, String volumeType) {
        // The new volume is created on the snapshot's host, taken from the snapshot's ref.
        String hostUuid = ref(self, snapshotUuid).hostUuid;
        LocalStorageKvmBackend backend = backendOf(snapshotUuid);
        // volumeType selects the backend's path for the new file. The callers here pass "Data" or
        // "Temp".
        String path = backend.volumePath(volumeType, volumeUuid);
        // The agent copies the snapshot file to the new path with flatten set.
        backend.call(hostUuid, "copy", cmd("path", snapshotInstallPath, "dst", path, "flatten", true), BitsRsp.class, forward(msg), rsp -> {
            // Capacity is charged with the size the agent reports, and only after the copy. If the
            // host no longer has that much room, reserve throws inside this callback.
            addRef(self, volumeUuid, "VolumeVO", hostUuid, rsp.size);
            CreateVolumeFromVolumeSnapshotOnPrimaryStorageReply reply = new CreateVolumeFromVolumeSnapshotOnPrimaryStorageReply();
            reply.installPath = path;
            reply.size = rsp.size;
            reply.actualSize = rsp.actualSize;
            bus.reply(msg, reply);
        });
    }

    public void handle(APILocalStorageGetVolumeMigratableHostsMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure3(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody2(LocalStorageBase self, APILocalStorageGetVolumeMigratableHostsMsg msg, JoinPoint jp) {
        // The work also runs through SetThreadContextAspect's advice, with state {self, msg, jp}.
        SetThreadContextAspect.aspectOf().ajc$around$org_fenlario_core_aspect_SetThreadContextAspect$1$6a3e0c55(self, new LocalStorageBase$AjcClosure5(new Object[]{self, msg, jp}));
    }

    static final void handle_aroundBody4(LocalStorageBase self, APILocalStorageGetVolumeMigratableHostsMsg msg, JoinPoint jp) {
        // Throws when the volume has no ref on this storage, so no reply is built.
        LocalStorageResourceRefVO volume = ref(self.self, msg.volumeUuid);
        APILocalStorageGetVolumeMigratableHostsReply reply = new APILocalStorageGetVolumeMigratableHostsReply();
        // A host qualifies when it is connected in an attached cluster, is not the volume's
        // current host, and has a capacity row with at least the volume's recorded size available.
        // A 20 GB volume rules out a host with 15 GB free, and hosts without a row never qualify.
        reply.inventories = self.connectedHosts(self.self.attachedClusterUuids).stream().filter(h -> !h.uuid.equals(volume.hostUuid)
                && hostRefs(self.self).stream().anyMatch(r -> r.hostUuid.equals(h.uuid) && r.availableCapacity >= volume.size)).collect(Collectors.toList());
        self.bus.reply(msg, reply);
    }

    public void handle(ConvertVolumeEncryptionOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure13(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody12(LocalStorageBase self, ConvertVolumeEncryptionOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Sends the volume path and the requested encryption flag. The agent's answer adds nothing
        // to the empty reply.
        self.agent(msg.volumeUuid, "encrypt", cmd("path", msg.installPath, "encrypted", msg.encrypt), msg, rsp -> new MessageReply());
    }

    public void handle(EncryptVolumeBitsOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure15(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody14(LocalStorageBase self, EncryptVolumeBitsOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Handled by the backend of the host holding the volume.
        self.backendOf(msg.volumeUuid).handle(msg, self.forward(msg));
    }

    public void handle(DownloadBitsFromKVMHostToPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure17(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody16(LocalStorageBase self, DownloadBitsFromKVMHostToPrimaryStorageMsg msg, JoinPoint jp) {
        // Routed by the download's destination host; no resource ref is looked up.
        self.backendOfHost(msg.destHostUuid).handle(msg, self.forward(msg));
    }

    public void handle(GetDownloadBitsFromKVMHostProgressMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure19(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody18(LocalStorageBase self, GetDownloadBitsFromKVMHostProgressMsg msg, JoinPoint jp) {
        // Goes to the host the download was routed to, so progress comes from the same agent.
        self.backendOfHost(msg.hostUuid).handle(msg, self.forward(msg));
    }

    public void handle(CancelDownloadBitsFromKVMHostToPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure21(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody20(LocalStorageBase self, CancelDownloadBitsFromKVMHostToPrimaryStorageMsg msg, JoinPoint jp) {
        // Cancels on the destination host, the same one the download was sent to.
        self.backendOfHost(msg.destHostUuid).handle(msg, self.forward(msg));
    }

    public void handle(APICleanUpImageCacheOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure23(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody22(LocalStorageBase self, APICleanUpImageCacheOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Every cache row of this storage is considered, on any host.
        List<ImageCacheVO> caches = self.dbf.list(ImageCacheVO.class).stream().filter(c -> c.primaryStorageUuid.equals(self.self.uuid)).collect(Collectors.toList());
        new While<>(caches).each((cache, wc) -> self.backendOfHost(cache.hostUuid).call(cache.hostUuid, "users", cmd("path", cache.installPath), BitsRsp.class, wc, rsp -> {
            // A cache the agent still reports users for is kept. One with a count of zero is
            // deleted, with its row and capacity ref.
            if (rsp.count > 0) {
                wc.done();
            } else {
                // The same loop completion serves as both failure target and continuation, so a
                // failed delete is collected as a loop error.
                self.deleteCache(cache, wc, wc::done);
            }
        })).run(then(self.forward(msg, new MessageReply())));
    }

    public void handle(LocalStorageDeleteImageCacheOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure25(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody24(LocalStorageBase self, LocalStorageDeleteImageCacheOnPrimaryStorageMsg msg, JoinPoint jp) {
        // A missing cache throws here instead of being passed on as null.
        ImageCacheVO cache = cacheOf(self.self, msg.hostUuid, msg.imageUuid);
        if (cache == null) {
            throw new IllegalStateException(String.format("image[uuid:%s] has no cache on host[uuid:%s]", msg.imageUuid, msg.hostUuid));
        }
        // Deletes without asking the agent for users, unlike the cleanup handler.
        self.deleteCache(cache, self.forward(msg), () -> self.bus.reply(msg, new MessageReply()));
    }

    public void handle(GetVolumeRootImageUuidFromPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure27(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody26(LocalStorageBase self, GetVolumeRootImageUuidFromPrimaryStorageMsg msg, JoinPoint jp) {
        // The backend is given the volume's host explicitly.
        self.backendOf(msg.volumeUuid).getVolumeRootImageUuid(msg, ref(self.self, msg.volumeUuid).hostUuid, self.forward(msg));
    }

    public void handle(GetVolumeBackingChainFromPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure29(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody28(LocalStorageBase self, GetVolumeBackingChainFromPrimaryStorageMsg msg, JoinPoint jp) {
        // The backing chain is passed through exactly as the agent's "chain" answer gives it.
        self.agent(msg.volumeUuid, "chain", cmd("path", msg.installPath), msg, rsp -> {
            GetVolumeBackingChainFromPrimaryStorageReply reply = new GetVolumeBackingChainFromPrimaryStorageReply();
            reply.backingChain = rsp.backingChain;
            return reply;
        });
    }

    public void handle(GetPrimaryStorageUsageReportMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure31(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody30(LocalStorageBase self, GetPrimaryStorageUsageReportMsg msg, JoinPoint jp) {
        GetPrimaryStorageUsageReportReply reply = new GetPrimaryStorageUsageReportReply();
        // Built from the logical capacity rows, not the physical fields.
        reply.totalCapacity = hostRefs(self.self).stream().mapToLong(r -> r.totalCapacity).sum();
        // Used is total minus available. Totals of 300 and available of 190 give 110 used. The
        // rows are read twice, once for each sum.
        reply.usedCapacity = reply.totalCapacity - hostRefs(self.self).stream().mapToLong(r -> r.availableCapacity).sum();
        self.bus.reply(msg, reply);
    }

    public void handle(UploadBitsFromLocalStorageToBackupStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure33(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody32(LocalStorageBase self, UploadBitsFromLocalStorageToBackupStorageMsg msg, JoinPoint jp) {
        // Routed by the host named in the message.
        self.backendOfHost(msg.hostUuid).uploadBits(msg, self.forward(msg));
    }

    public void handle(CreateTemporaryVolumeFromSnapshotMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure35(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody34(LocalStorageBase self, CreateTemporaryVolumeFromSnapshotMsg msg, JoinPoint jp) {
        // Uses the snapshot path of volume creation, with the new file placed under the backend's
        // "Temp" path.
        self.createVolumeFromSnapshot(msg, msg.snapshotUuid, msg.snapshotInstallPath, msg.volumeUuid, "Temp");
    }

    public void handle(LocalStorageReturnHostCapacityMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure37(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody36(LocalStorageBase self, LocalStorageReturnHostCapacityMsg msg, JoinPoint jp) {
        // giveBack caps at the host's total, so returning more than was reserved still leaves
        // available at most total. An unknown host throws before the reply.
        giveBack(self.self, msg.hostUuid, msg.size);
        self.bus.reply(msg, new MessageReply());
    }

    public void handle(LocalStorageReserveHostCapacityMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure39(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody38(LocalStorageBase self, LocalStorageReserveHostCapacityMsg msg, JoinPoint jp) {
        // When room is short, reserve throws and this handler sends no reply. On success the
        // storage totals are already re-summed when the reply goes out.
        reserve(self.self, msg.hostUuid, msg.size);
        self.bus.reply(msg, new MessageReply());
    }

    public void handle(LocalStorageDirectlyDeleteBitsMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure41(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody40(LocalStorageBase self, LocalStorageDirectlyDeleteBitsMsg msg, JoinPoint jp) {
        // Deletes the given path on the named host without changing any ref or capacity row.
        self.backendOfHost(msg.hostUuid).deleteBits(msg.path, msg.dir, msg.hostUuid, self.forward(msg, new MessageReply()));
    }

    public void handle(LocalStorageCreateEmptyVolumeMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure43(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody42(LocalStorageBase self, LocalStorageCreateEmptyVolumeMsg msg, JoinPoint jp) {
        // The backend creates the volume on the host named in the message.
        self.backendOfHost(msg.hostUuid).createEmptyVolume(msg.hostUuid, msg.volumeUuid, msg.volumeType, msg.size, self.forward(msg));
    }

    public void handle(APIGetLocalStorageHostDiskCapacityMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure45(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody44(LocalStorageBase self, APIGetLocalStorageHostDiskCapacityMsg msg, JoinPoint jp) {
        APIGetLocalStorageHostDiskCapacityReply reply = new APIGetLocalStorageHostDiskCapacityReply();
        // A null hostUuid keeps every row of this storage. An unknown host gives an empty list,
        // not an error.
        reply.inventories = hostRefs(self.self).stream().filter(r -> msg.hostUuid == null || r.hostUuid.equals(msg.hostUuid)).collect(Collectors.toList());
        self.bus.reply(msg, reply);
    }

    public void handle(DownloadImageToPrimaryStorageCacheMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure47(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody46(LocalStorageBase self, DownloadImageToPrimaryStorageCacheMsg msg, JoinPoint jp) {
        // The reply's install path is the one the backend reports for the cache.
        self.backendOfHost(msg.hostUuid).downloadImageToCache(msg.hostUuid, msg.imageUuid, msg.backupStorageUuid, msg.backupStorageInstallPath, self.forward(msg), cache -> {
            DownloadImageToPrimaryStorageCacheReply reply = new DownloadImageToPrimaryStorageCacheReply();
            reply.installPath = cache.installPath;
            self.bus.reply(msg, reply);
        });
    }

    public void handle(DownloadVolumeTemplateToPrimaryStorageMsg msg) {
        // Called on the named host's backend directly, without going through advise.
        backendOfHost(msg.hostUuid).handle(msg, forward(msg));
    }

    public void handle(InstantiateTemporaryVolumeOnPrimaryStorageMsg msg) {
        // The temporary volume goes to the backend of the origin volume's host. advise is not used
        // here either.
        backendOf(msg.originVolumeUuid).createTemporaryEmptyVolume(msg, forward(msg));
    }

    public void handle(MergeVolumeSnapshotOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure49(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody48(LocalStorageBase self, MergeVolumeSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Sends "pull" with the volume path and the snapshot path as "from". The reply is empty.
        self.agent(msg.volumeUuid, "pull", cmd("path", msg.installPath, "from", msg.snapshotInstallPath), msg, rsp -> new MessageReply());
    }

    public void handle(FlattenVolumeOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure51(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody50(LocalStorageBase self, FlattenVolumeOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Sends "flatten" for the volume's install path on its host. The reply is empty.
        self.agent(msg.volumeUuid, "flatten", cmd("path", msg.installPath), msg, rsp -> new MessageReply());
    }

    public void handle(CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure53(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody52(LocalStorageBase self, CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The same path as a temporary volume, with the backend's "Data" path instead.
        self.createVolumeFromSnapshot(msg, msg.snapshotUuid, msg.snapshotInstallPath, msg.volumeUuid, "Data");
    }

    public void handle(BackupVolumeSnapshotFromPrimaryStorageToBackupStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure55(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody54(LocalStorageBase self, BackupVolumeSnapshotFromPrimaryStorageToBackupStorageMsg msg, JoinPoint jp) {
        BackupStorageVO bs = self.dbf.find(BackupStorageVO.class, msg.backupStorageUuid);
        // The backup storage url serves as both the target disk and the base of the destination. A
        // url of /bs gives /bs/snapshots/<snapshotUuid>.qcow2.
        String path = bs.url + "/snapshots/" + msg.snapshotUuid + ".qcow2";
        // Runs on the snapshot's host. The reply reports the path computed here, not one returned
        // by the agent.
        self.agent(msg.snapshotUuid, "copy", cmd("path", msg.installPath, "dstDisk", bs.url, "dst", path, "flatten", true), msg, rsp -> {
            BackupVolumeSnapshotFromPrimaryStorageToBackupStorageReply reply = new BackupVolumeSnapshotFromPrimaryStorageToBackupStorageReply();
            reply.backupStorageInstallPath = path;
            return reply;
        });
    }

    public void handle(RevertVolumeFromSnapshotOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure57(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody56(LocalStorageBase self, RevertVolumeFromSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Creates a new file at the volume's own install path with the snapshot as its backing
        // file, so the volume keeps its path. The size comes from the agent.
        self.agent(msg.volumeUuid, "create", cmd("path", msg.installPath, "backingFile", msg.snapshotInstallPath), msg, rsp -> {
            RevertVolumeFromSnapshotOnPrimaryStorageReply reply = new RevertVolumeFromSnapshotOnPrimaryStorageReply();
            reply.newVolumeInstallPath = msg.installPath;
            reply.size = rsp.size;
            return reply;
        });
    }

    public void handle(ReInitRootVolumeFromTemplateOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure59(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody58(LocalStorageBase self, ReInitRootVolumeFromTemplateOnPrimaryStorageMsg msg, JoinPoint jp) {
        String hostUuid = ref(self.self, msg.volumeUuid).hostUuid;
        // The image cache must sit on the volume's host because the new file is backed by it
        // there.
        ImageCacheVO cache = cacheOf(self.self, hostUuid, msg.imageUuid);
        if (cache == null) {
            // A missing cache throws before any agent call.
            throw new IllegalStateException(String.format("image[uuid:%s] has no cache on host[uuid:%s]", msg.imageUuid, hostUuid));
        }
        // The new root file keeps the volume's install path and is backed by the cache.
        self.agent(msg.volumeUuid, "create", cmd("path", msg.installPath, "backingFile", cache.installPath), msg, rsp -> {
            ReInitRootVolumeFromTemplateOnPrimaryStorageReply reply = new ReInitRootVolumeFromTemplateOnPrimaryStorageReply();
            reply.newVolumeInstallPath = msg.installPath;
            return reply;
        });
    }

    public void handle(DeleteSnapshotOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure61(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody60(LocalStorageBase self, DeleteSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The host is read before the call because dropRef needs it in the callback.
        String hostUuid = ref(self.self, msg.snapshotUuid).hostUuid;
        self.agent(msg.snapshotUuid, "delete", cmd("path", msg.installPath), msg, rsp -> {
            // The ref and its capacity are dropped only after the agent deleted the file.
            dropRef(self.self, msg.snapshotUuid, hostUuid);
            return new MessageReply();
        });
    }

    public void handle(CheckSnapshotMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure63(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody62(LocalStorageBase self, CheckSnapshotMsg msg, JoinPoint jp) {
        // Success of the agent's "chain" query on the volume's path is the whole check; the answer
        // itself is ignored.
        self.agent(msg.volumeUuid, "chain", cmd("path", msg.installPath), msg, rsp -> new MessageReply());
    }

    public void handle(TakeSnapshotMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure65(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody64(LocalStorageBase self, TakeSnapshotMsg msg, JoinPoint jp) {
        String hostUuid = ref(self.self, msg.volumeUuid).hostUuid;
        LocalStorageKvmBackend backend = self.backendOf(msg.volumeUuid);
        // The snapshot path is derived from the volume path and the snapshot uuid by the backend.
        String snapshotPath = LocalStorageKvmBackend.snapshotPath(msg.installPath, msg.snapshotUuid);
        // Two agent steps, in order. First the live file moves to the snapshot path, then a new
        // file at the original path is created backed by it. The volume keeps its path and the
        // snapshot becomes its base. Each step answers msg itself on failure.
        backend.call(hostUuid, "move", cmd("path", msg.installPath, "dst", snapshotPath), BitsRsp.class, self.forward(msg), moved ->
                backend.call(hostUuid, "create", cmd("path", msg.installPath, "backingFile", snapshotPath), BitsRsp.class, self.forward(msg), created -> {
                    // The snapshot is charged with the moved file's actual size on the same host.
                    // A volume file of 4 GB actual becomes a 4 GB snapshot ref.
                    addRef(self.self, msg.snapshotUuid, "VolumeSnapshotVO", hostUuid, moved.actualSize);
                    TakeSnapshotReply reply = new TakeSnapshotReply();
                    reply.snapshotInstallPath = snapshotPath;
                    reply.size = moved.actualSize;
                    reply.newVolumeInstallPath = msg.installPath;
                    self.bus.reply(msg, reply);
                }));
    }

    public void handle(CommitVolumeSnapshotOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure67(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody66(LocalStorageBase self, CommitVolumeSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The backend is given the holder host explicitly.
        self.backendOf(msg.volumeUuid).handle(msg, ref(self.self, msg.volumeUuid).hostUuid, self.forward(msg));
    }

    public void handle(PullVolumeSnapshotOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure69(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody68(LocalStorageBase self, PullVolumeSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Same routing as commit: the volume's backend and the host from its ref.
        self.backendOf(msg.volumeUuid).handle(msg, ref(self.self, msg.volumeUuid).hostUuid, self.forward(msg));
    }

    public void handle(DeleteIsoFromPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure113(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody112(LocalStorageBase self, DeleteIsoFromPrimaryStorageMsg msg, JoinPoint jp) {
        // The ISO's host comes from its own ref, and the cache of that ISO on that host is
        // deleted.
        ImageCacheVO cache = cacheOf(self.self, ref(self.self, msg.isoUuid).hostUuid, msg.isoUuid);
        self.deleteCache(cache, self.forward(msg), () -> self.bus.reply(msg, new MessageReply()));
    }

    public void handle(AskVolumeSnapshotCapabilityMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure115(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody114(LocalStorageBase self, AskVolumeSnapshotCapabilityMsg msg, JoinPoint jp) {
        AskVolumeSnapshotCapabilityReply reply = new AskVolumeSnapshotCapabilityReply();
        // Any format but raw, in any letter case, supports snapshots arranged as a chain. "RAW"
        // gives false with no arrangement type, and "qcow2" gives true with "CHAIN".
        reply.support = !"raw".equalsIgnoreCase(msg.format);
        reply.arrangementType = reply.support ? "CHAIN" : null;
        self.bus.reply(msg, reply);
    }

    public void handle(SyncVolumeSizeOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure117(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody116(LocalStorageBase self, SyncVolumeSizeOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Sizes come from the agent's "info" on the install path. The ref's recorded size is not
        // updated here.
        self.agent(msg.volumeUuid, "info", cmd("path", msg.installPath), msg, rsp -> {
            SyncVolumeSizeOnPrimaryStorageReply reply = new SyncVolumeSizeOnPrimaryStorageReply();
            reply.size = rsp.size;
            reply.actualSize = rsp.actualSize;
            return reply;
        });
    }

    public void handle(EstimateVolumeTemplateSizeOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure119(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody118(LocalStorageBase self, EstimateVolumeTemplateSizeOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The backend gets the volume's host from its ref.
        self.backendOf(msg.volumeUuid).estimateTemplateSize(msg, ref(self.self, msg.volumeUuid).hostUuid, self.forward(msg));
    }

    public void handle(BatchSyncVolumeSizeOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure121(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody120(LocalStorageBase self, BatchSyncVolumeSizeOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Routed by the host named in the message, not by any single volume.
        self.backendOfHost(msg.hostUuid).batchSyncVolumeSize(msg, self.forward(msg));
    }

    public void handle(ShrinkVolumeSnapshotOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure133(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody132(LocalStorageBase self, ShrinkVolumeSnapshotOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Reports the snapshot's actual size before and after as the agent gives them. Capacity
        // rows are not changed.
        self.agent(msg.snapshotUuid, "shrink", cmd("path", msg.installPath), msg, rsp -> {
            ShrinkVolumeSnapshotOnPrimaryStorageReply reply = new ShrinkVolumeSnapshotOnPrimaryStorageReply();
            reply.oldSize = rsp.oldActualSize;
            reply.size = rsp.actualSize;
            return reply;
        });
    }

    public void handle(GetVolumeSnapshotEncryptedOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure135(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody134(LocalStorageBase self, GetVolumeSnapshotEncryptedOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The backend of the snapshot's host answers.
        self.backendOf(msg.snapshotUuid).handle(msg, self.forward(msg));
    }

    public void handle(AskInstallPathForNewSnapshotMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure143(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody142(LocalStorageBase self, AskInstallPathForNewSnapshotMsg msg, JoinPoint jp) {
        // The backend of the volume's host chooses the path.
        self.backendOf(msg.volumeUuid).handle(msg, self.forward(msg));
    }

    public void handle(GetPrimaryStorageResourceLocationMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure145(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody144(LocalStorageBase self, GetPrimaryStorageResourceLocationMsg msg, JoinPoint jp) {
        GetPrimaryStorageResourceLocationReply reply = new GetPrimaryStorageResourceLocationReply();
        // Each uuid maps to the host in its ref. A single uuid without a ref throws, so no partial
        // reply is sent.
        msg.resourceUuids.forEach(uuid -> reply.hostUuids.put(uuid, ref(self.self, uuid).hostUuid));
        self.bus.reply(msg, reply);
    }

    public void handle(CheckVolumeSnapshotOperationOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure147(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody146(LocalStorageBase self, CheckVolumeSnapshotOperationOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Only the precondition is checked: the holder host must be Connected, or the throw stops
        // the reply.
        self.connectedHostOf(msg.volumeUuid);
        self.bus.reply(msg, new MessageReply());
    }

    public void handle(CheckChangeVolumeTypeOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure149(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody148(LocalStorageBase self, CheckChangeVolumeTypeOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The same connected-host precondition as for snapshot operations.
        self.connectedHostOf(msg.volumeUuid);
        self.bus.reply(msg, new MessageReply());
    }

    public void handle(ChangeVolumeTypeOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure151(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody150(LocalStorageBase self, ChangeVolumeTypeOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Handled by the backend of the host holding the volume.
        self.backendOf(msg.volumeUuid).handle(msg, self.forward(msg));
    }

    public void handle(UnlinkBitsOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure153(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody152(LocalStorageBase self, UnlinkBitsOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Routed by the resource's ref, whatever the resource type.
        self.backendOf(msg.resourceUuid).handle(msg, self.forward(msg));
    }

    public void handle(RebaseVolumeBackingFileOnPrimaryStorageMsg msg) {
        // Called directly on the backend, with the volume's host, without going through advise.
        backendOf(msg.volumeUuid).handle(msg, ref(self, msg.volumeUuid).hostUuid, forward(msg));
    }

    public void handle(UpdateVmInstanceMetadataOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure155(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody154(LocalStorageBase self, UpdateVmInstanceMetadataOnPrimaryStorageMsg msg, JoinPoint jp) {
        // The root volume's host is used, since the metadata is handled where that volume's ref
        // points.
        self.backendOf(msg.rootVolumeUuid).handle(msg, ref(self.self, msg.rootVolumeUuid).hostUuid, self.forward(msg));
    }

    public void handle(GetVmInstanceMetadataFromPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure157(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody156(LocalStorageBase self, GetVmInstanceMetadataFromPrimaryStorageMsg msg, JoinPoint jp) {
        // Same routing as the update: the root volume's backend and host.
        self.backendOf(msg.rootVolumeUuid).handle(msg, ref(self.self, msg.rootVolumeUuid).hostUuid, self.forward(msg));
    }

    public void handle(ScanVmInstanceMetadataFromPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure159(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody158(LocalStorageBase self, ScanVmInstanceMetadataFromPrimaryStorageMsg msg, JoinPoint jp) {
        // The found and failed lists live in the reply and are filled by all per-host callbacks.
        ScanVmInstanceMetadataFromPrimaryStorageReply reply = new ScanVmInstanceMetadataFromPrimaryStorageReply();
        // Every host with a capacity row is scanned, connected or not. The reply is sent once the
        // loop ends, whatever errors there were.
        new While<>(hostRefs(self.self)).each((ref, wc) -> self.lambda$4(reply.metadata, msg, reply.failedHostUuids, ref.hostUuid, wc))
                .run(errors -> self.bus.reply(msg, reply));
    }

    private void lambda$4(List<String> found, ScanVmInstanceMetadataFromPrimaryStorageMsg msg, List<String> failed, String hostUuid, WhileCompletion wc) {
        advise(this, new LocalStorageBase$AjcClosure175(pack(this, "lambda$4", found, msg, failed, hostUuid, wc)));
    }

    static final void lambda$4_aroundBody174(LocalStorageBase self, List found, ScanVmInstanceMetadataFromPrimaryStorageMsg msg, List failed, String hostUuid, WhileCompletion wc, JoinPoint jp) {
        self.backendOfHost(hostUuid).handle(msg, hostUuid, new ReturnValueCompletion<List<String>>(wc) {
            public void success(List<String> metadata) {
                // Metadata from all hosts is concatenated in completion order.
                found.addAll(metadata);
                wc.done();
            }

            public void fail(ErrorCode errorCode) {
                // A failing host is only recorded, and the loop goes on, so one bad host does not
                // fail the whole scan.
                failed.add(hostUuid);
                wc.done();
            }
        });
    }

    public void handle(CleanupVmInstanceMetadataOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure161(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody160(LocalStorageBase self, CleanupVmInstanceMetadataOnPrimaryStorageMsg msg, JoinPoint jp) {
        // Cleans only on the host that holds the root volume.
        self.backendOf(msg.rootVolumeUuid).handle(msg, ref(self.self, msg.rootVolumeUuid).hostUuid, self.forward(msg));
    }

    public void handle(CleanupAllVmMetadataOnPrimaryStorageMsg msg) {
        advise(this, new LocalStorageBase$AjcClosure163(pack(this, "handle", msg)));
    }

    static final void handle_aroundBody162(LocalStorageBase self, CleanupAllVmMetadataOnPrimaryStorageMsg msg, JoinPoint jp) {
        CleanupAllVmMetadataOnPrimaryStorageReply reply = new CleanupAllVmMetadataOnPrimaryStorageReply();
        // Runs across every host with a capacity row and replies when the loop ends, even if some
        // hosts failed.
        new While<>(hostRefs(self.self)).each((ref, wc) -> self.lambda$5(msg, reply, ref.hostUuid, wc)).run(errors -> self.bus.reply(msg, reply));
    }

    private void lambda$5(CleanupAllVmMetadataOnPrimaryStorageMsg msg, CleanupAllVmMetadataOnPrimaryStorageReply reply, String hostUuid, WhileCompletion wc) {
        advise(this, new LocalStorageBase$AjcClosure177(pack(this, "lambda$5", msg, reply, hostUuid, wc)));
    }

    static final void lambda$5_aroundBody176(LocalStorageBase self, CleanupAllVmMetadataOnPrimaryStorageMsg msg, CleanupAllVmMetadataOnPrimaryStorageReply reply, String hostUuid, WhileCompletion wc, JoinPoint jp) {
        self.backendOfHost(hostUuid).handle(msg, hostUuid, new ReturnValueCompletion<Integer>(wc) {
            public void success(Integer cleaned) {
                // Per-host counts add up across hosts: 3 and 5 give 8.
                reply.cleaned += cleaned;
                wc.done();
            }

            public void fail(ErrorCode errorCode) {
                // The host is recorded as failed and the loop continues.
                reply.failedHostUuids.add(hostUuid);
                wc.done();
            }
        });
    }

    public void handle(MigrateVolumeOnLocalStorageMsg msg) {
        // The body replies to msg through its own completion, so this NoErrorCompletion has
        // nothing left to do.
        access$4(this, msg, new NoErrorCompletion() {
            public void done() {
            }
        });
    }

    static void access$4(LocalStorageBase self, MigrateVolumeOnLocalStorageMsg msg, NoErrorCompletion completion) {
        advise(self, new LocalStorageBase$AjcClosure165(pack(self, "access$4", msg, completion)));
    }

    /**
     * Makes the chain's image caches on the destination where it has none, copies the volume's file
     * and the snapshots in its chain there, bottom first, then moves their refs and capacity there
     * and deletes the source files.
     */
    static final void access$4_aroundBody164(LocalStorageBase self, MigrateVolumeOnLocalStorageMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        LocalStorageResourceRefVO volume = ref(self.self, msg.volumeUuid);
        String src = volume.hostUuid;
        String dst = msg.destHostUuid;
        // The directory prefix, including its trailing slash. /ps/vol/v1.qcow2 gives /ps/vol/.
        String dir = msg.installPath.substring(0, msg.installPath.lastIndexOf('/') + 1);
        LocalStorageKvmBackend backend = self.backendOf(msg.volumeUuid);
        // Every outcome replies to msg first and then signals the caller's completion.
        Completion done = new Completion(msg) {
            public void success() {
                self.bus.reply(msg, new MessageReply());
                completion.done();
            }

            public void fail(ErrorCode errorCode) {
                self.bus.replyError(msg, errorCode);
                completion.done();
            }
        };
        // The backing chain is read on the source host.
        backend.call(src, "chain", cmd("path", msg.installPath), BitsRsp.class, done, chain -> {
            List<String> files = new ArrayList<>(List.of(msg.installPath));
            // Only backing files under the volume's own directory are moved as files. Backing
            // files elsewhere are handled by the cache step.
            chain.backingChain.stream().filter(p -> p.startsWith(dir)).forEach(files::add);
            // Snapshot refs are found by file name without its extension. /ps/vol/s1.qcow2 maps to
            // resource uuid s1, which must have a ref or the lookup throws.
            List<LocalStorageResourceRefVO> refs = files.stream().map(p -> p.equals(msg.installPath) ? volume
                    : ref(self.self, p.substring(p.lastIndexOf('/') + 1, p.lastIndexOf('.')))).collect(Collectors.toList());
            // The destination is charged for the volume plus its snapshots before any copy. A 10
            // GB volume with a 2 GB snapshot reserves 12 GB.
            long size = refs.stream().mapToLong(r -> r.size).sum();
            reserve(self.self, dst, size);
            // After reversing, the volume's own file is the last one in the list.
            Collections.reverse(files);
            // Caches on the source host whose path is in the chain go before all files, so they
            // exist on the destination before any file backed by them is copied.
            List<Object> steps = self.dbf.list(ImageCacheVO.class).stream().filter(c -> c.hostUuid.equals(src) && chain.backingChain.contains(c.installPath))
                    .collect(Collectors.toList());
            steps.addAll(files);
            new While<>(steps).each((p, wc) -> {
                // Caches are rebuilt on the destination with downloadImageToCache, passing the
                // source host as the place to fetch from.
                if (p instanceof ImageCacheVO c) {
                    backend.downloadImageToCache(dst, c.imageUuid, src, c.installPath, wc, cache -> wc.done());
                } else {
                    // Files keep the same path on the destination and are read from the source
                    // host's address.
                    backend.call(dst, "copy", cmd("srcDisk", backend.ipOf(src), "path", p, "dst", p), BitsRsp.class, wc, r -> wc.done());
                }
            }).run(errors -> {
                if (!errors.isEmpty()) {
                    // On any copy error the destination's reservation is returned and msg fails
                    // with the first error.
                    giveBack(self.self, dst, size);
                    done.fail(errors.get(0));
                    return;
                }
                // Refs and capacity move first. Then the source files are deleted one by one, and
                // any delete error reaches msg through then.
                refs.forEach(r -> r.hostUuid = dst);
                giveBack(self.self, src, size);
                new While<>(files).each((p, wc) -> backend.call(src, "delete", cmd("path", p), BitsRsp.class, wc, r -> wc.done())).run(then(done));
            });
        });
    }

    public void handle(RemoveHostFromLocalStorageMsg msg) {
        access$9(this, msg, forward(msg, new MessageReply()));
    }

    static void access$9(LocalStorageBase self, RemoveHostFromLocalStorageMsg msg, Completion completion) {
        advise(self, new LocalStorageBase$AjcClosure167(pack(self, "access$9", msg, completion)));
    }

    static final void access$9_aroundBody166(LocalStorageBase self, RemoveHostFromLocalStorageMsg msg, Completion completion, JoinPoint jp) {
        // Only records are dropped: this host's resource refs and image caches for this storage.
        // No agent is called and no file is deleted.
        self.dbf.list(LocalStorageResourceRefVO.class).stream().filter(r -> r.hostUuid.equals(msg.hostUuid) && r.primaryStorageUuid.equals(self.self.uuid)).forEach(self.dbf::remove);
        self.dbf.list(ImageCacheVO.class).stream().filter(c -> c.hostUuid.equals(msg.hostUuid) && c.primaryStorageUuid.equals(self.self.uuid)).forEach(self.dbf::remove);
        // Throws when the host has no capacity row, after the rows above are already removed.
        self.dbf.remove(hostRef(self.self, msg.hostUuid));
        // Re-summed so the storage totals lose this host's share.
        syncCapacity(self.self);
        completion.success();
    }
}
