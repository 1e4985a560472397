/*
 * Checks the per-host bookkeeping of a local primary storage by sending messages through the
 * inherited ok and error helpers. It covers refs and capacity after attach, connect and ping
 * checks of each host's mount path, physical capacity sync, reserve and return, disk capacity
 * queries, host removal, and the location and usage reports. Each test reads state back from
 * Platform.db and from the per-host disk maps of Platform.agent.
 */
package org.fenlario.storage.primary.local;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import org.fenlario.core.Platform;
import org.fenlario.header.storage.primary.*;
import org.junit.jupiter.api.Test;

class HostsAndCapacityTest extends LocalStorageTestBase {
    @Test
    void attachGivesEachHostARefAndItsCapacity() {
        // Each host ref carries the full per-host capacity CAP, so two hosts add up to a storage
        // total of 2 * CAP.
        assertEquals(CAP, hostRef("host2").totalCapacity);
        assertNotNull(bits(H1, "/ps"));
        PrimaryStorageVO ps = Platform.db.find(PrimaryStorageVO.class, "ps1");
        assertEquals(2 * CAP, ps.totalCapacity);
        assertEquals(List.of("cluster1"), ps.attachedClusterUuids);
    }

    @Test
    void connectInitializesAMissingMountPathOnlyOnANewStorage() {
        // With host1's mount path and ref both gone, connecting a storage that is not newly added
        // fails with an error naming host1.
        Platform.agent.disk(H1).remove("/ps");
        Platform.db.remove(hostRef("host1"));
        assertTrue(error(ConnectPrimaryStorageMsg.class, "newAdded:false").contains("host1"));
        // Connecting as a newly added storage instead recreates the mount path and the missing
        // host ref.
        ok(ConnectPrimaryStorageMsg.class, "newAdded:true");
        assertNotNull(bits(H1, "/ps"));
        assertNotNull(hostRef("host1"));
    }

    @Test
    void pingFailsNamingTheHostWhoseMountPathIsGone() {
        ok(PingPrimaryStorageMsg.class, "");
        // After host2's mount path disappears, ping fails and the error names host2.
        Platform.agent.disk(H2).remove("/ps");
        assertTrue(error(PingPrimaryStorageMsg.class, "").contains("host2"));
    }

    @Test
    void syncPhysicalCapacitySumsWhatTheAgentsReport() {
        volume("vol1", 100);
        // Physical capacity follows the actual size on disk, 30, rather than the volume's size of
        // 100. That gives a storage total of 2 * CAP - 30 and CAP - 30 for host1.
        bits(H1, VOL).actualSize = 30;
        PrimaryStorageVO ps = this.<PrimaryStorageReply>ok(SyncPrimaryStorageCapacityMsg.class, "").inventory;
        assertEquals(2 * CAP - 30, ps.availablePhysicalCapacity);
        assertEquals(CAP - 30, hostRef("host1").availablePhysicalCapacity);
    }

    @Test
    void reserveFailsWithoutChangeWhenShortAndReturnStopsAtTotal() {
        // Reserving 100 leaves CAP - 100. A further request for CAP then fails and leaves the
        // value unchanged.
        ok(LocalStorageReserveHostCapacityMsg.class, "hostUuid:host1,size:100");
        assertEquals(CAP - 100, hostRef("host1").availableCapacity);
        error(LocalStorageReserveHostCapacityMsg.class, "hostUuid:host1,size:" + CAP);
        assertEquals(CAP - 100, hostRef("host1").availableCapacity);
        // Only 100 was taken, so returning 500 stops at CAP instead of reaching CAP + 400.
        ok(LocalStorageReturnHostCapacityMsg.class, "hostUuid:host1,size:500");
        assertEquals(CAP, hostRef("host1").availableCapacity);
    }

    @Test
    void hostDiskCapacityOfOneHostOrAll() {
        // A hostUuid filter returns only that host's ref, and an empty filter returns both.
        List<LocalStorageHostRefVO> one = this.<APIGetLocalStorageHostDiskCapacityReply>ok(APIGetLocalStorageHostDiskCapacityMsg.class, "hostUuid:host2").inventories;
        assertEquals("host2", one.get(0).hostUuid);
        assertEquals(2, this.<APIGetLocalStorageHostDiskCapacityReply>ok(APIGetLocalStorageHostDiskCapacityMsg.class, "").inventories.size());
    }

    @Test
    void removeHostDropsItsRefsAndCapacity() {
        volume("vol1", 100);
        // Removal drops host1's ref and vol1's resource ref, and the storage total falls from 2 *
        // CAP to CAP.
        ok(RemoveHostFromLocalStorageMsg.class, "hostUuid:host1");
        assertNull(hostRef("host1"));
        assertNull(hostOf("vol1"));
        assertEquals(CAP, Platform.db.find(PrimaryStorageVO.class, "ps1").totalCapacity);
    }

    @Test
    void resourceLocationAndUsageReport() {
        volume("vol1", 100);
        // A known resource maps to its host, while an unknown uuid makes the request fail.
        assertEquals(Map.of("vol1", "host1"), this.<GetPrimaryStorageResourceLocationReply>ok(GetPrimaryStorageResourceLocationMsg.class, "resourceUuids:[vol1]").hostUuids);
        error(GetPrimaryStorageResourceLocationMsg.class, "resourceUuids:[nothing]");
        // Usage reports the total across both hosts, and reports vol1's 100 as the amount used.
        GetPrimaryStorageUsageReportReply usage = ok(GetPrimaryStorageUsageReportMsg.class, "");
        assertEquals(2 * CAP, usage.totalCapacity);
        assertEquals(100, usage.usedCapacity);
    }
}
