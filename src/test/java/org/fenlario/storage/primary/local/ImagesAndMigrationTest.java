/*
 * Drives image cache, upload, host-to-host download, snapshot and volume migration messages
 * against a two-host local primary storage. After each step it checks disk contents, resource
 * refs, image cache rows and host capacity. The template() and volume() helpers set up the
 * starting state. Image downloads share the backup source in IMAGE and land at CACHE on whichever
 * host is named.
 */
package org.fenlario.storage.primary.local;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.fenlario.core.Platform;
import org.fenlario.header.storage.primary.*;
import org.junit.jupiter.api.Test;

class ImagesAndMigrationTest extends LocalStorageTestBase {
    /**
     * The same cache path is used for image1 on every host.
     */
    static final String CACHE = "/ps/imagecache/template/image1/image1.qcow2";
    /**
     * Backup storage fields added to every image download request in these tests.
     */
    static final String IMAGE = "backupStorageUuid:bs1,backupStorageInstallPath:'/bs/image1.qcow2'";

    @Test
    void downloadToCacheCopiesOnceAndTemplateVolumeIsBackedByIt() {
        template();
        // After template(), vol2 on host1 is backed by the cache file, and the cache takes 40.
        assertEquals(CACHE, bits(H1, "/ps/rootVolumes/vol-vol2/vol2.qcow2").backingFile);
        assertEquals(40, bits(H1, CACHE).actualSize);
        // The cache is shrunk to 7 and downloaded again on host1, yet it still measures 7. So an
        // existing cache is reused rather than copied again, and the reply still gives its path.
        bits(H1, CACHE).actualSize = 7;
        DownloadImageToPrimaryStorageCacheReply r = ok(DownloadImageToPrimaryStorageCacheMsg.class, "hostUuid:host1,imageUuid:image1," + IMAGE);
        assertEquals(CACHE, r.installPath);
        assertEquals(7, bits(H1, CACHE).actualSize);
        // Host2 has no cache yet, so it gets a full copy of 40 and its available capacity drops to
        // CAP - 40.
        ok(DownloadImageToPrimaryStorageCacheMsg.class, "hostUuid:host2,imageUuid:image1," + IMAGE);
        assertEquals(40, bits(H2, CACHE).actualSize);
        assertEquals(CAP - 40, hostRef("host2").availableCapacity);
    }

    @Test
    void cleanUpDeletesOnlyUnusedCaches() {
        template();
        ok(DownloadImageToPrimaryStorageCacheMsg.class, "hostUuid:host2,imageUuid:image1," + IMAGE);
        // No volume uses host2's cache, so cleanup deletes the file, removes its row and returns
        // host2 to CAP. Host1's cache survives because vol2 is backed by it.
        ok(APICleanUpImageCacheOnPrimaryStorageMsg.class, "");
        assertNotNull(bits(H1, CACHE));
        assertNull(bits(H2, CACHE));
        assertEquals(1, Platform.db.list(ImageCacheVO.class).size());
        assertEquals(CAP, hostRef("host2").availableCapacity);
    }

    @Test
    void deleteOneImageCache() {
        template();
        // Deleting host1's cache removes the file and the only cache row, so a second delete of
        // the same cache fails.
        ok(LocalStorageDeleteImageCacheOnPrimaryStorageMsg.class, "imageUuid:image1,hostUuid:host1");
        assertNull(bits(H1, CACHE));
        assertTrue(Platform.db.list(ImageCacheVO.class).isEmpty());
        error(LocalStorageDeleteImageCacheOnPrimaryStorageMsg.class, "imageUuid:image1,hostUuid:host1");
    }

    @Test
    void uploadCopiesToTheBackupStorageOrFails() {
        volume("vol1", 100);
        // The upload copies vol1's 100 onto the "/bs" disk, and the reply repeats the requested
        // path.
        UploadBitsFromLocalStorageToBackupStorageReply r = ok(UploadBitsFromLocalStorageToBackupStorageMsg.class, "hostUuid:host1,primaryStorageInstallPath:'" + VOL + "',backupStorageUuid:bs1,backupStorageInstallPath:'/bs/i.qcow2'");
        assertEquals("/bs/i.qcow2", r.backupStorageInstallPath);
        assertEquals(100, bits("/bs", "/bs/i.qcow2").size);
        // A source path that does not exist makes the upload fail with an error naming that path.
        assertTrue(error(UploadBitsFromLocalStorageToBackupStorageMsg.class, "hostUuid:host1,primaryStorageInstallPath:'/ps/none',backupStorageUuid:bs1,backupStorageInstallPath:'/bs/j'").contains("/ps/none"));
    }

    @Test
    void downloadBitsFromAnotherHostWithProgressAndCancel() {
        volume("vol1", 100);
        // The copy to host2 takes the source's actual size, 20, not the volume's 100.
        bits(H1, VOL).actualSize = 20;
        ok(DownloadBitsFromKVMHostToPrimaryStorageMsg.class, "srcHostUuid:host1,destHostUuid:host2,hostInstallPath:'" + VOL + "',primaryStorageInstallPath:'/ps/copy',longJobUuid:job1");
        assertEquals(20, bits(H2, "/ps/copy").actualSize);
        // Total and downloaded are both 20, which shows job1 has finished.
        GetDownloadBitsFromKVMHostProgressReply p = ok(GetDownloadBitsFromKVMHostProgressMsg.class, "hostUuid:host2,longJobUuid:job1");
        assertEquals(List.of(20L, 20L), List.of(p.totalSize, p.downloadedSize));
        // Cancelling with the same job uuid deletes the copy on host2, even one already complete.
        ok(CancelDownloadBitsFromKVMHostToPrimaryStorageMsg.class, "destHostUuid:host2,longJobUuid:job1");
        assertNull(bits(H2, "/ps/copy"));
    }

    @Test
    void migrateMovesVolumeSnapshotsRefsAndCapacity() {
        volume("vol1", 100);
        // Taking snap1 gives vol1 a snapshot, so the migration has to carry a backing chain.
        ok(TakeSnapshotMsg.class, "volumeUuid:vol1,installPath:'" + VOL + "',snapshotUuid:snap1");
        ok(MigrateVolumeOnLocalStorageMsg.class, "volumeUuid:vol1,installPath:'" + VOL + "',destHostUuid:host2");
        String snap = "/ps/rootVolumes/vol-vol1/snapshots/snap1.qcow2";
        // On host2, the volume's backing file still points at the snapshot path, which is rebuilt
        // under the same name.
        assertEquals(snap, bits(H2, VOL).backingFile);
        assertNotNull(bits(H2, snap));
        // Nothing with vol1 in its path is left on host1.
        assertTrue(Platform.agent.disk(H1).keySet().stream().noneMatch(p -> p.contains("vol1")));
        // The volume and snapshot refs both move to host2. Host1 gets its 100 back and host2 gives
        // up 100.
        assertEquals(List.of("host2", "host2"), List.of(hostOf("vol1"), hostOf("snap1")));
        assertEquals(List.of(CAP, CAP - 100), List.of(hostRef("host1").availableCapacity, hostRef("host2").availableCapacity));
    }

    @Test
    void migrateATemplateVolumeMakesItsCacheOnTheDestination() {
        template();
        String vol2 = "/ps/rootVolumes/vol-vol2/vol2.qcow2";
        // Migrating vol2 also creates the image cache on host2. Its backing chain is just CACHE
        // and its root image is still image1.
        ok(MigrateVolumeOnLocalStorageMsg.class, "volumeUuid:vol2,installPath:'" + vol2 + "',destHostUuid:host2");
        assertEquals(List.of(CACHE), this.<GetVolumeBackingChainFromPrimaryStorageReply>ok(GetVolumeBackingChainFromPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + vol2 + "'").backingChain);
        assertEquals("image1", this.<GetVolumeRootImageUuidFromPrimaryStorageReply>ok(GetVolumeRootImageUuidFromPrimaryStorageMsg.class, "volumeUuid:vol2,installPath:'" + vol2 + "'").imageUuid);
        // Host1 keeps its own cache, so there are two cache rows. Host2 pays 40 for the cache and
        // 100 for vol2.
        assertNotNull(bits(H1, CACHE));
        assertEquals(2, Platform.db.list(ImageCacheVO.class).size());
        assertEquals(CAP - 40 - 100, hostRef("host2").availableCapacity);
    }

    @Test
    void migrateToAFullHostChangesNothing() {
        volume("vol1", 100);
        // Reserving CAP - 50 leaves host2 only 50, which is less than vol1's 100. The migration
        // fails, and the files, the refs and host2's 50 all stay as they were.
        ok(LocalStorageReserveHostCapacityMsg.class, "hostUuid:host2,size:" + (CAP - 50));
        error(MigrateVolumeOnLocalStorageMsg.class, "volumeUuid:vol1,installPath:'" + VOL + "',destHostUuid:host2");
        assertNotNull(bits(H1, VOL));
        assertNull(bits(H2, VOL));
        assertEquals("host1", hostOf("vol1"));
        assertEquals(50, hostRef("host2").availableCapacity);
    }

    @Test
    void migratableHostsAreOtherConnectedHostsWithRoom() throws Exception {
        volume("vol1", 100);
        // A connect marked as newly added gives host3 a ref, and a reservation then leaves it only
        // 50.
        host("host3", "127.0.0.13", "Connected");
        ok(ConnectPrimaryStorageMsg.class, "newAdded:true");
        ok(LocalStorageReserveHostCapacityMsg.class, "hostUuid:host3,size:" + (CAP - 50));
        // The migratable hosts leave out vol1's own host1 and host3, which is too full, so only
        // host2 remains.
        List<?> hosts = this.<APILocalStorageGetVolumeMigratableHostsReply>ok(APILocalStorageGetVolumeMigratableHostsMsg.class, "volumeUuid:vol1").inventories;
        assertEquals(List.of("host2"), hosts.stream().map(h -> ((org.fenlario.header.host.HostInventory) h).uuid).toList());
    }
}
