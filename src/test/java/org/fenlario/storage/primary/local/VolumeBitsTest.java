/*
 * These tests cover volume bits on host1 of local primary storage: create, delete, sync sizes,
 * read backing chains, change type and encryption, and rebuild from a template. template()
 * supplies image1 in the image cache at CACHE and vol2 backed by it. Results are checked on the
 * agent's in-memory disks, in host capacity and in GC jobs, which NodeStarter runs after each
 * line, including a host status change.
 */
package org.fenlario.storage.primary.local;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import org.fenlario.core.Platform;
import org.fenlario.core.gc.GarbageCollector;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.volume.*;
import org.fenlario.storage.primary.*;
import org.junit.jupiter.api.Test;

class VolumeBitsTest extends LocalStorageTestBase {
    /**
     * This is where image1 is cached on host1, and it is the backing file of vol2.
     */
    static final String CACHE = "/ps/imagecache/template/image1/image1.qcow2";
    static final String VOL2 = "/ps/rootVolumes/vol-vol2/vol2.qcow2";

    @Test
    void createEmptyVolumeReservesItsSizeOrFailsWithoutBits() {
        volume("vol1", 100);
        assertEquals(100, bits(H1, VOL).size);
        assertEquals("host1", hostOf("vol1"));
        assertEquals(CAP - 100, hostRef("host1").availableCapacity);
        // After vol1, only CAP - 100 is left, so a volume of size CAP is refused, and the check
        // below shows no file was written.
        error(LocalStorageCreateEmptyVolumeMsg.class, "hostUuid:host1,volumeUuid:big,volumeType:Data,size:" + CAP);
        assertNull(bits(H1, "/ps/dataVolumes/vol-big/big.qcow2"));
    }

    @Test
    void temporaryVolumeGoesOnTheHostOfTheNamedVolume() {
        volume("vol1", 100);
        InstantiateVolumeOnPrimaryStorageReply r = ok(InstantiateTemporaryVolumeOnPrimaryStorageMsg.class, "volumeUuid:tmp,originVolumeUuid:vol1,size:10");
        assertEquals(10, bits(H1, r.installPath).size);
        // The temporary volume goes to vol1's host, so asking for CAP there exceeds what vol1 left
        // free.
        error(InstantiateTemporaryVolumeOnPrimaryStorageMsg.class, "volumeUuid:tmp2,originVolumeUuid:vol1,size:" + CAP);
    }

    @Test
    void deleteBitsOnADisconnectedHostIsLeftToGcPerPath() throws Exception {
        volume("vol1", 100);
        volume("vol3", 100);
        // With dir:true the whole vol-vol3 folder goes, so no path on host1 mentions vol3
        // afterwards.
        ok(LocalStorageDirectlyDeleteBitsMsg.class, "hostUuid:host1,path:'/ps/rootVolumes/vol-vol3',dir:true");
        assertTrue(Platform.agent.disk(H1).keySet().stream().noneMatch(p -> p.contains("vol3")));
        host("host1", H1, "Disconnected");
        ok(LocalStorageDirectlyDeleteBitsMsg.class, "hostUuid:host1,path:'" + VOL + "'");
        ok(LocalStorageDirectlyDeleteBitsMsg.class, "hostUuid:host1,path:'/ps'");
        // There is one job per path, and both survive, so each deletion is queued under its own
        // NAME.
        assertEquals(2, Platform.gcJobs.size());
        // Reconnecting runs the queued jobs; the one for /ps empties the disk, and each successful
        // job drops out of gcJobs.
        host("host1", H1, "Connected");
        assertTrue(Platform.agent.disk(H1).isEmpty());
        assertTrue(Platform.gcJobs.isEmpty());
    }

    @Test
    void deleteBitsInUseFailsAndQueuesNoGc() {
        volume("vol1", 100);
        bits(H1, VOL).inUse = true;
        assertTrue(error(LocalStorageDirectlyDeleteBitsMsg.class, "hostUuid:host1,path:'" + VOL + "'").contains("VOLUME_IN_USE"));
        // GC is triggered explicitly, so a job queued by the failed delete would have removed the
        // bits now.
        GarbageCollector.triggerAll();
        assertTrue(Platform.gcJobs.isEmpty());
        assertNotNull(bits(H1, VOL));
    }

    @Test
    void deleteIsoAndUnlinkRemoveBits() {
        template();
        ok(DeleteIsoFromPrimaryStorageMsg.class, "isoUuid:image1,installPath:'" + CACHE + "'");
        assertNull(bits(H1, CACHE));
        assertNull(hostOf("image1"));
        // After the ISO delete the cache must be refilled from bs1; the copy again has 40 and a
        // ref on host1.
        ok(DownloadImageToPrimaryStorageCacheMsg.class, "hostUuid:host1,imageUuid:image1,backupStorageUuid:bs1,backupStorageInstallPath:'/bs/image1.qcow2'");
        assertEquals(List.of(40L, "host1"), List.of(bits(H1, CACHE).actualSize, hostOf("image1")));
        ok(UnlinkBitsOnPrimaryStorageMsg.class, "resourceUuid:vol1,installPath:'" + VOL + "'");
        assertNull(bits(H1, VOL));
    }

    @Test
    void volumeSizesSingleBatchAndTemplateEstimate() {
        template();
        bits(H1, VOL2).actualSize = 5;
        SyncVolumeSizeOnPrimaryStorageReply one = ok(SyncVolumeSizeOnPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + VOL2 + "'");
        // The size of 100 comes from vol1, the template's source, and the 5 is what was set on
        // vol2's bits.
        assertEquals(List.of(100L, 5L), List.of(one.size, one.actualSize));
        BatchSyncVolumeSizeOnPrimaryStorageReply batch = ok(BatchSyncVolumeSizeOnPrimaryStorageMsg.class, "hostUuid:host1,volumeUuidInstallPaths:{vol1:'" + VOL + "',vol2:'" + VOL2 + "'}");
        assertEquals(Map.of("vol1", 40L, "vol2", 5L), batch.actualSizes);
        EstimateVolumeTemplateSizeOnPrimaryStorageReply estimate = ok(EstimateVolumeTemplateSizeOnPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + VOL2 + "'");
        // The estimate adds the backing chain: vol2's 5 plus CACHE's 40 gives 45.
        assertEquals(List.of(100L, 45L), List.of(estimate.size, estimate.actualSize));
    }

    @Test
    void rootImageAndBackingChainOfATemplateVolume() {
        template();
        assertEquals("image1", this.<GetVolumeRootImageUuidFromPrimaryStorageReply>ok(GetVolumeRootImageUuidFromPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + VOL2 + "'").imageUuid);
        // vol1 has no backing file, so no root image is found.
        assertNull(this.<GetVolumeRootImageUuidFromPrimaryStorageReply>ok(GetVolumeRootImageUuidFromPrimaryStorageMsg.class, "volumeUuid:vol1,installPath:'" + VOL + "'").imageUuid);
        assertEquals(List.of(CACHE), this.<GetVolumeBackingChainFromPrimaryStorageReply>ok(GetVolumeBackingChainFromPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + VOL2 + "'").backingChain);
    }

    @Test
    void changeVolumeTypeMovesBitsWhenTheHostIsConnected() throws Exception {
        volume("vol1", 100);
        ok(CheckChangeVolumeTypeOnPrimaryStorageMsg.class, "volumeUuid:vol1,targetType:Data");
        String path = this.<ChangeVolumeTypeOnPrimaryStorageReply>ok(ChangeVolumeTypeOnPrimaryStorageMsg.class, "volumeUuid:vol1,installPath:'" + VOL + "',targetType:Data").installPath;
        // Changing the type from Root to Data moves the file from rootVolumes to dataVolumes under
        // the same names.
        assertEquals("/ps/dataVolumes/vol-vol1/vol1.qcow2", path);
        assertNotNull(bits(H1, path));
        assertNull(bits(H1, VOL));
        host("host1", H1, "Disconnected");
        assertTrue(error(CheckChangeVolumeTypeOnPrimaryStorageMsg.class, "volumeUuid:vol1,targetType:Root").contains("host1"));
    }

    @Test
    void encryptAndConvertEncryption() {
        volume("vol1", 100);
        ok(EncryptVolumeBitsOnPrimaryStorageMsg.class, "volumeUuid:vol1,installPath:'" + VOL + "'");
        assertTrue(bits(H1, VOL).encrypted);
        ok(ConvertVolumeEncryptionOnPrimaryStorageMsg.class, "volumeUuid:vol1,installPath:'" + VOL + "',encrypt:false");
        assertFalse(bits(H1, VOL).encrypted);
    }

    @Test
    void reInitFlattenAndRebase() {
        template();
        bits(H1, VOL2).actualSize = 9;
        ok(ReInitRootVolumeFromTemplateOnPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + VOL2 + "',imageUuid:image1");
        // Reinit drops the 9 of data and rebuilds the volume on the cached image.
        assertEquals(0, bits(H1, VOL2).actualSize);
        assertEquals(CACHE, bits(H1, VOL2).backingFile);
        // image2 was never uploaded, so reinit from it must fail.
        error(ReInitRootVolumeFromTemplateOnPrimaryStorageMsg.class, "volumeUuid:vol1,installPath:'" + VOL + "',imageUuid:image2");
        ok(FlattenVolumeOnPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + VOL2 + "'");
        assertNull(bits(H1, VOL2).backingFile);
        // Flatten copies CACHE's 40 into vol2 and cuts the backing link.
        assertEquals(40, bits(H1, VOL2).actualSize);
        ok(RebaseVolumeBackingFileOnPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + VOL2 + "',backingFile:'" + VOL + "'");
        assertEquals(VOL, bits(H1, VOL2).backingFile);
    }
}
