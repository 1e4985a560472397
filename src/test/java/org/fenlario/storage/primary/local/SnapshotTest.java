/*
 * Before each test, vol1 (size 100, actual size 30) is created on host1 and snapshot snap1 is
 * taken. Taking it moves the old bits to SNAP and leaves a fresh top at VOL backed by SNAP. Each
 * test then sends one snapshot message and checks the agent's disk on host1, the resource refs and
 * host1's free capacity.
 */
package org.fenlario.storage.primary.local;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.fenlario.core.Platform;
import org.fenlario.header.storage.primary.*;
import org.fenlario.header.storage.snapshot.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SnapshotTest extends LocalStorageTestBase {
    static final String SNAP = "/ps/rootVolumes/vol-vol1/snapshots/snap1.qcow2";
    /**
     * These are the fields shared by messages that name vol1 at its current top path.
     */
    static final String V = "volumeUuid:vol1,installPath:'" + VOL + "'";

    @BeforeEach
    void snapshot() {
        volume("vol1", 100);
        // The 30 set here is what the snapshot and the reply's size report after the take.
        bits(H1, VOL).actualSize = 30;
        TakeSnapshotReply r = ok(TakeSnapshotMsg.class, V + ",snapshotUuid:snap1");
        // The new top keeps the volume's old path, so later messages can still name VOL.
        assertEquals(List.of(SNAP, VOL), List.of(r.snapshotInstallPath, r.newVolumeInstallPath));
        assertEquals(30, r.size);
    }

    @Test
    void takeMakesTheOldBitsTheSnapshotUnderANewTop() {
        assertEquals(SNAP, bits(H1, VOL).backingFile);
        assertEquals(30, bits(H1, SNAP).actualSize);
        assertEquals("host1", hostOf("snap1"));
        // The 130 is the 100 reserved for vol1 plus the 30 actual size of snap1.
        assertEquals(CAP - 130, hostRef("host1").availableCapacity);
        // The next snapshot path is snap1's path with the snapshot uuid swapped in.
        assertEquals(SNAP.replace("snap1", "snap2"), this.<AskInstallPathForNewSnapshotReply>ok(AskInstallPathForNewSnapshotMsg.class, V + ",snapshotUuid:snap2").installPath);
    }

    @Test
    void commitAndPullShortenTheChain() {
        // Commit folds the top's 5 into snap1's 30, giving 35, and removes the top file, leaving
        // SNAP as the volume's path.
        bits(H1, VOL).actualSize = 5;
        CommitVolumeSnapshotOnPrimaryStorageReply c = ok(CommitVolumeSnapshotOnPrimaryStorageMsg.class, V);
        assertEquals(SNAP, c.installPath);
        assertEquals(35, bits(H1, SNAP).actualSize);
        assertNull(bits(H1, VOL));
        // The snapshot is now taken with SNAP as the volume path, so the new snap2 file sits under
        // SNAP. Pull then copies it back up, and the top ends with snap1's 35 and no backing file.
        ok(TakeSnapshotMsg.class, "volumeUuid:vol1,installPath:'" + SNAP + "',snapshotUuid:snap2");
        PullVolumeSnapshotOnPrimaryStorageReply p = ok(PullVolumeSnapshotOnPrimaryStorageMsg.class, "volumeUuid:vol1,installPath:'" + SNAP + "'");
        assertEquals(SNAP, p.installPath);
        assertNull(bits(H1, SNAP).backingFile);
        assertEquals(35, bits(H1, SNAP).actualSize);
    }

    @Test
    void deleteReturnsTheSnapshotsCapacity() {
        ok(DeleteSnapshotOnPrimaryStorageMsg.class, "snapshotUuid:snap1,installPath:'" + SNAP + "'");
        assertNull(bits(H1, SNAP));
        assertNull(hostOf("snap1"));
        // Deleting snap1 returns its 30, so capacity goes from CAP - 130 back to CAP - 100.
        assertEquals(CAP - 100, hostRef("host1").availableCapacity);
    }

    @Test
    void revertAndMerge() {
        bits(H1, VOL).actualSize = 8;
        // The top's 8 becomes snap2's data, and a fresh top at VOL is backed by snap2.
        ok(TakeSnapshotMsg.class, V + ",snapshotUuid:snap2");
        String snap2 = SNAP.replace("snap1", "snap2");
        // Merge pulls snap2's data into the top, which keeps 8 and is rebased onto snap2's own
        // backing, SNAP. The snap2 file stays, and the revert below uses it.
        ok(MergeVolumeSnapshotOnPrimaryStorageMsg.class, V + ",snapshotInstallPath:'" + snap2 + "'");
        assertEquals(SNAP, bits(H1, VOL).backingFile);
        assertEquals(8, bits(H1, VOL).actualSize);
        // Revert rebuilds an empty top (actual size 0) on snap2, and the reply gives vol1's size
        // of 100.
        RevertVolumeFromSnapshotOnPrimaryStorageReply r = ok(RevertVolumeFromSnapshotOnPrimaryStorageMsg.class, V + ",snapshotInstallPath:'" + snap2 + "'");
        assertEquals(List.of(VOL, 100L), List.of(r.newVolumeInstallPath, r.size));
        assertEquals(snap2, bits(H1, VOL).backingFile);
        assertEquals(0, bits(H1, VOL).actualSize);
    }

    @Test
    void volumesFromASnapshotAreStandaloneCopies() {
        CreateVolumeFromVolumeSnapshotOnPrimaryStorageReply r = ok(CreateVolumeFromVolumeSnapshotOnPrimaryStorageMsg.class, "snapshotUuid:snap1,snapshotInstallPath:'" + SNAP + "',volumeUuid:vol2");
        // The new data volume has vol1's size of 100 and snap1's 30 of data, with no backing file.
        assertEquals(List.of("/ps/dataVolumes/vol-vol2/vol2.qcow2", 100L, 30L), List.of(r.installPath, r.size, r.actualSize));
        assertNull(bits(H1, r.installPath).backingFile);
        CreateVolumeFromVolumeSnapshotOnPrimaryStorageReply t = ok(CreateTemporaryVolumeFromSnapshotMsg.class, "snapshotUuid:snap1,snapshotInstallPath:'" + SNAP + "',volumeUuid:tmp");
        assertEquals(30, bits(H1, t.installPath).actualSize);
        assertEquals("host1", hostOf("tmp"));
        // 330 = 100 for vol1 + 30 for snap1 + 100 for vol2 + 100 for tmp. New volumes reserve
        // their full size, not their data.
        assertEquals(CAP - 330, hostRef("host1").availableCapacity);
    }

    @Test
    void backupCopiesTheSnapshotToTheBackupStorage() {
        BackupVolumeSnapshotFromPrimaryStorageToBackupStorageReply r = ok(BackupVolumeSnapshotFromPrimaryStorageToBackupStorageMsg.class, "snapshotUuid:snap1,installPath:'" + SNAP + "',backupStorageUuid:bs1");
        // The backup storage's disk is keyed by its URL, /bs, and the copy keeps snap1's 30.
        assertEquals(30, bits("/bs", r.backupStorageInstallPath).actualSize);
    }

    @Test
    void checkNamesTheMissingFileOfTheChain() {
        ok(CheckSnapshotMsg.class, V);
        // Removing the middle file of the chain behind the agent's back makes the check fail, and
        // its error must name that path.
        Platform.agent.disk(H1).remove(SNAP);
        assertTrue(error(CheckSnapshotMsg.class, V).contains(SNAP));
    }

    @Test
    void shrinkDropsTheActualSizeToTheData() {
        // An actual size above the volume's 100 gives shrink something to drop, and the reply
        // expects 100 afterwards.
        bits(H1, SNAP).actualSize = 150;
        ShrinkVolumeSnapshotOnPrimaryStorageReply r = ok(ShrinkVolumeSnapshotOnPrimaryStorageMsg.class, "snapshotUuid:snap1,installPath:'" + SNAP + "'");
        assertEquals(List.of(150L, 100L), List.of(r.oldSize, r.size));
    }

    @Test
    void capabilityComesFromTheFormat() {
        assertEquals("CHAIN", this.<AskVolumeSnapshotCapabilityReply>ok(AskVolumeSnapshotCapabilityMsg.class, "volumeUuid:vol1,format:qcow2").arrangementType);
        assertFalse(this.<AskVolumeSnapshotCapabilityReply>ok(AskVolumeSnapshotCapabilityMsg.class, "volumeUuid:vol1,format:raw").support);
    }

    @Test
    void operationsNeedTheHostConnected() throws Exception {
        ok(CheckVolumeSnapshotOperationOnPrimaryStorageMsg.class, "volumeUuid:vol1");
        // Rewriting host1 as Disconnected is enough for the check on vol1, which lives there, to
        // fail naming host1.
        host("host1", H1, "Disconnected");
        assertTrue(error(CheckVolumeSnapshotOperationOnPrimaryStorageMsg.class, "volumeUuid:vol1").contains("host1"));
    }

    @Test
    void encryptedAsTheAgentFindsTheBits() {
        String s = "snapshotUuid:snap1,installPath:'" + SNAP + "'";
        assertFalse(this.<GetVolumeSnapshotEncryptedOnPrimaryStorageReply>ok(GetVolumeSnapshotEncryptedOnPrimaryStorageMsg.class, s).encrypted);
        // The flag is read from the agent's bits on each request, so flipping it here changes the
        // next reply.
        bits(H1, SNAP).encrypted = true;
        assertTrue(this.<GetVolumeSnapshotEncryptedOnPrimaryStorageReply>ok(GetVolumeSnapshotEncryptedOnPrimaryStorageMsg.class, s).encrypted);
    }
}
