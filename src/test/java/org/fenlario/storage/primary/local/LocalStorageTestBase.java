/*
 * Each test starts from a fresh platform with ps1 attached to cluster1. Subclasses drive local
 * primary storage only through send, ok and error, then check the KVM agent's in-memory disks with
 * bits and the database with hostRef and hostOf. Records go through NodeStarter.run, which also
 * runs pending GC jobs after each line.
 */
package org.fenlario.storage.primary.local;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import org.fenlario.core.NodeStarter;
import org.fenlario.core.Platform;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.primary.*;
import org.fenlario.kvm.KVMAgent;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts a node with two Connected KVM hosts in cluster1, backup storage bs1 and local primary
 * storage ps1 attached to the cluster, and sends messages as the node's bus does.
 */
abstract class LocalStorageTestBase {
    static final String H1 = "127.0.0.11";
    static final String H2 = "127.0.0.12";
    static final String VOL = "/ps/rootVolumes/vol-vol1/vol1.qcow2";
    /**
     * Expected free space is this value minus what tests reserved, for example CAP - 100 after one
     * volume of size 100.
     */
    static final long CAP = new KVMAgent().diskCapacity;

    @BeforeEach
    void start() throws Exception {
        Platform.reset();
        host("host1", H1, "Connected");
        host("host2", H2, "Connected");
        NodeStarter.run("org.fenlario.header.storage.backup.BackupStorageVO {uuid:bs1,url:'/bs'}");
        NodeStarter.run("org.fenlario.header.storage.primary.PrimaryStorageVO {uuid:ps1,url:'/ps'}");
        // This must come after the PrimaryStorageVO line, because the bus routes by
        // Platform.primaryStorages, which NodeStarter fills only when it stores a primary storage.
        ok(AttachPrimaryStorageToClusterMsg.class, "clusterUuid:cluster1");
    }

    /**
     * A host stored with an existing uuid replaces the old record, so tests call this again to
     * flip a host's status, and pending GC jobs then run.
     */
    static void host(String uuid, String ip, String status) throws Exception {
        NodeStarter.run("org.fenlario.header.host.HostVO {uuid:" + uuid + ",clusterUuid:cluster1,managementIp:'" + ip + "',status:" + status + ",hypervisorType:KVM}");
    }

    @SuppressWarnings("unchecked")
    static <T extends MessageReply> T send(Class<? extends Message> type, String fields) {
        MessageReply[] reply = new MessageReply[1];
        // With fields "hostUuid:host1" this parses {hostUuid:host1,primaryStorageUuid:ps1}; with
        // empty fields the comma is dropped. Gson reads leniently, so bare words pass as strings,
        // but paths must be single-quoted.
        Platform.bus.send(new Gson().fromJson("{" + fields + (fields.isEmpty() ? "" : ",") + "primaryStorageUuid:ps1}", type), r -> {
            // Fails the test if the same message is answered twice.
            assertNull(reply[0]);
            reply[0] = r;
        });
        // The reply is read right after send, so this relies on the bus calling back before send
        // returns. T is unchecked: a wrong witness such as this.<XReply> fails only where the
        // result is used.
        return (T) reply[0];
    }

    static <T extends MessageReply> T ok(Class<? extends Message> type, String fields) {
        T reply = send(type, fields);
        assertTrue(reply.success, String.valueOf(reply.error));
        return reply;
    }

    static String error(Class<? extends Message> type, String fields) {
        MessageReply reply = send(type, fields);
        assertTrue(!reply.success);
        return reply.error.toString();
    }

    /**
     * Disks are keyed by host IP, or by a backup storage URL such as /bs; null means nothing is at
     * that path.
     */
    static KVMAgent.Bits bits(String ip, String path) {
        return Platform.agent.disk(ip).get(path);
    }

    static LocalStorageHostRefVO hostRef(String hostUuid) {
        return Platform.db.list(LocalStorageHostRefVO.class).stream().filter(r -> r.hostUuid.equals(hostUuid)).findFirst().orElse(null);
    }

    static String hostOf(String resourceUuid) {
        return Platform.db.list(LocalStorageResourceRefVO.class).stream().filter(r -> r.resourceUuid.equals(resourceUuid)).map(r -> r.hostUuid).findFirst().orElse(null);
    }

    static void volume(String uuid, long size) {
        ok(LocalStorageCreateEmptyVolumeMsg.class, "hostUuid:host1,volumeUuid:" + uuid + ",volumeType:Root,size:" + size);
    }

    /** Uploads vol1 to bs1 as image1 and makes vol2, a volume from image1 on host1. */
    static void template() {
        volume("vol1", 100);
        // With 40 set here, image1 and its cached copy carry 40, which later size checks build on.
        bits(H1, VOL).actualSize = 40;
        ok(UploadBitsFromLocalStorageToBackupStorageMsg.class, "hostUuid:host1,primaryStorageInstallPath:'" + VOL + "',backupStorageUuid:bs1,backupStorageInstallPath:'/bs/image1.qcow2'");
        ok(DownloadVolumeTemplateToPrimaryStorageMsg.class, "hostUuid:host1,volumeUuid:vol2,imageUuid:image1,backupStorageUuid:bs1,backupStorageInstallPath:'/bs/image1.qcow2'");
    }
}
