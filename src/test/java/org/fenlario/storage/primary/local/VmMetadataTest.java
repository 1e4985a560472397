/*
 * Two VMs are set up with their root volumes on different hosts: vm1 with vol1 on host1 and vm2
 * with vol2 on host2. Each writes metadata that lands as /ps/vm-metadata/<vm>.json on its root
 * volume's host. The tests read, scan and clean up this metadata and check how hosts marked
 * Disconnected are reported instead of failing the whole request.
 */
package org.fenlario.storage.primary.local;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.vm.metadata.UpdateVmInstanceMetadataOnPrimaryStorageMsg;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VmMetadataTest extends LocalStorageTestBase {
    @BeforeEach
    void vms() {
        volume("vol1", 10);
        // This is written out in full because volume() always uses host1.
        ok(LocalStorageCreateEmptyVolumeMsg.class, "hostUuid:host2,volumeUuid:vol2,volumeType:Root,size:10");
        ok(UpdateVmInstanceMetadataOnPrimaryStorageMsg.class, "vmInstanceUuid:vm1,rootVolumeUuid:vol1,metadata:one");
        ok(UpdateVmInstanceMetadataOnPrimaryStorageMsg.class, "vmInstanceUuid:vm2,rootVolumeUuid:vol2,metadata:two");
    }

    @Test
    void getReturnsWhatWasWrittenOnTheRootVolumesHost() {
        assertEquals("one", bits(H1, "/ps/vm-metadata/vm1.json").text);
        assertEquals("two", this.<GetVmInstanceMetadataFromPrimaryStorageReply>ok(GetVmInstanceMetadataFromPrimaryStorageMsg.class, "vmInstanceUuid:vm2,rootVolumeUuid:vol2").metadata);
        // vm3 never wrote metadata to vol1's host, so the request must fail.
        error(GetVmInstanceMetadataFromPrimaryStorageMsg.class, "vmInstanceUuid:vm3,rootVolumeUuid:vol1");
    }

    @Test
    void scanListsEveryHostsMetadataAndTheHostsThatAreDown() throws Exception {
        // List.of compares in order, so the scan must return host1's metadata before host2's.
        assertEquals(List.of("one", "two"), this.<ScanVmInstanceMetadataFromPrimaryStorageReply>ok(ScanVmInstanceMetadataFromPrimaryStorageMsg.class, "").metadata);
        host("host1", H1, "Disconnected");
        // The down host is skipped, not treated as fatal: its files are left out and its uuid is
        // reported.
        ScanVmInstanceMetadataFromPrimaryStorageReply r = ok(ScanVmInstanceMetadataFromPrimaryStorageMsg.class, "");
        assertEquals(List.of("two"), r.metadata);
        assertEquals(List.of("host1"), r.failedHostUuids);
    }

    @Test
    void cleanupOneVm() {
        ok(CleanupVmInstanceMetadataOnPrimaryStorageMsg.class, "vmInstanceUuid:vm1,rootVolumeUuid:vol1");
        assertNull(bits(H1, "/ps/vm-metadata/vm1.json"));
        assertNotNull(bits(H2, "/ps/vm-metadata/vm2.json"));
    }

    @Test
    void cleanupAllNamesTheHostsThatAreDown() throws Exception {
        host("host2", H2, "Disconnected");
        CleanupAllVmMetadataOnPrimaryStorageReply r = ok(CleanupAllVmMetadataOnPrimaryStorageMsg.class, "");
        // Only host1's file was removed, so cleaned is 1, while host2, being down, is listed
        // instead.
        assertEquals(1, r.cleaned);
        assertEquals(List.of("host2"), r.failedHostUuids);
        assertNull(bits(H1, "/ps/vm-metadata/vm1.json"));
    }
}
