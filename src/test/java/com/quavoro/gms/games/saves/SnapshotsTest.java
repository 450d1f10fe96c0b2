package com.quavoro.gms.games.saves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavoro.BridgeTest;
import com.quavoro.core.utility.AN_Base64;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.gms.games.AN_Games;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class SnapshotsTest extends BridgeTest {

    /**
     * Signs in before taking the snapshots client handle.
     */
    private int client() {
        signIn(100);
        return handle(AN_Games.GetSnapshotsClient());
    }

    /**
     * Opens with create set, so a name that does not exist yet is made. The result's linked handle
     * is the opened snapshot.
     */
    private int open(int client, String name) {
        AN_SnapshotsClient.Open(client, name, true, 1, callback);
        return linked(result());
    }

    /**
     * ReadFully hands back the contents as Base64. Decoding gives the raw bytes, which are turned
     * into text with the platform charset.
     */
    private static String read(int snapshot) {
        return new String(AN_Base64.decode(AN_Snapshot.ReadFully(snapshot)));
    }

    /**
     * Loads with forceReload set, then collects each metadata entry's m_title. An empty list gives
     * an empty result.
     */
    private ArrayList<String> titles(int client) {
        AN_SnapshotsClient.Load(client, true, callback);
        ArrayList<String> titles = new ArrayList<>();
        for (JsonElement metadata : result().getAsJsonArray("m_metadataList")) {
            titles.add(metadata.getAsJsonObject().get("m_title").getAsString());
        }
        return titles;
    }

    @Test
    public void openWriteReadAndMetadata() {
        int snapshot = open(client(), "slot");
        AN_Snapshot.WriteBytes(snapshot, AN_Base64.encode("level 3".getBytes()));
        assertEquals("level 3", read(snapshot));

        // Before any commit, the metadata carries the title the snapshot was opened with and no
        // cover image.
        JsonObject metadata = json(AN_Snapshot.GetMetadata(snapshot));
        assertEquals("slot", metadata.get("m_title").getAsString());
        assertFalse(metadata.has("m_coverImageUri"));
        // GetMetadata is called twice, and the second call's handle differs from the first one's
        // m_hashCode, so each call yields a new handle.
        assertNotEquals(metadata.get("m_hashCode").getAsInt(), handle(AN_Snapshot.GetMetadata(snapshot)));
    }

    @Test
    public void commitKeepsContentsAndChange() {
        int client = client();
        int snapshot = open(client, "slot");
        AN_Snapshot.WriteBytes(snapshot, AN_Base64.encode("level 4".getBytes()));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2 by 2 PNG is encoded to Base64 so that it can travel inside the JSON change.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The change uses the input field names the bridge reads (m_playedTimeMillis,
        // m_progressValue, m_describtion, m_coverImageBase64). The committed metadata reports them
        // as m_playedTime, m_progressValue and m_description.
        String change = "{\"m_playedTimeMillis\":60000,\"m_progressValue\":40,\"m_describtion\":\"Level 4\",\"m_coverImageBase64\":\"" + AN_Base64.encode(png.toByteArray()) + "\"}";

        AN_SnapshotsClient.CommitAndClose(client, snapshot, change, callback);
        JsonObject metadata = result().getAsJsonObject("m_metadata");
        assertEquals("Level 4", metadata.get("m_description").getAsString());
        assertEquals(60000, metadata.get("m_playedTime").getAsLong());
        assertEquals(40, metadata.get("m_progressValue").getAsLong());
        // The cover image is stored and given back as a file: URI.
        assertTrue(metadata.get("m_coverImageUri").getAsString().startsWith("file:"));
        // Reopening the same name shows that the written contents survived the commit.
        assertEquals("level 4", read(open(client, "slot")));
    }

    @Test
    public void zeroValuesAndEmptyDescriptionLeaveTheMetadata() {
        int client = client();
        // A zero played time, a zero progress and an empty description each mean that field is
        // left as it is.
        String unset = "{\"m_playedTimeMillis\":0,\"m_progressValue\":0,\"m_describtion\":\"\"}";
        AN_SnapshotsClient.CommitAndClose(client, open(client, "slot"), unset, callback);
        JsonObject metadata = result().getAsJsonObject("m_metadata");
        assertEquals("slot", metadata.get("m_title").getAsString());
        assertFalse(metadata.has("m_description"));
        // A fresh snapshot has no played time or progress, and both are reported as -1.
        assertEquals(-1, metadata.get("m_playedTime").getAsLong());
        assertEquals(-1, metadata.get("m_progressValue").getAsLong());

        // Real values are set first. result() is read to finish this commit before the next open.
        AN_SnapshotsClient.CommitAndClose(client, open(client, "slot"), "{\"m_playedTimeMillis\":5,\"m_progressValue\":6,\"m_describtion\":\"kept\"}", callback);
        result();
        AN_SnapshotsClient.CommitAndClose(client, open(client, "slot"), unset, callback);
        metadata = result().getAsJsonObject("m_metadata");
        // The unset change leaves the earlier 5, 6 and "kept" in place.
        assertEquals("kept", metadata.get("m_description").getAsString());
        assertEquals(5, metadata.get("m_playedTime").getAsLong());
        assertEquals(6, metadata.get("m_progressValue").getAsLong());
    }

    @Test
    public void loadListsThePlayersSnapshots() {
        int client = client();
        // Opening two new names creates two snapshots, and each later Load lists both.
        open(client, "first");
        open(client, "second");
        assertEquals(2, titles(client).size());
        assertTrue(titles(client).contains("second"));
    }

    @Test
    public void deleteRemovesTheSnapshotAndItsHandle() {
        int client = client();
        int metadata = handle(AN_Snapshot.GetMetadata(open(client, "slot")));
        String id = ((SnapshotMetadata) AN_HashStorage.get(metadata)).getSnapshotId();
        // Delete takes the metadata handle. Its result names the deleted snapshot id, the handle
        // is dropped from AN_HashStorage and the listing comes back empty.
        AN_SnapshotsClient.Delete(client, metadata, callback);
        assertEquals(id, result().get("m_snapshotId").getAsString());
        assertNull(AN_HashStorage.get(metadata));
        assertTrue(titles(client).isEmpty());
    }

    @Test
    public void openingAMissingSnapshotWithoutCreateFails() {
        // Create is false here, so the missing name fails with status 26570 and the result has no
        // linked object.
        AN_SnapshotsClient.Open(client(), "missing", false, 1, callback);
        JsonObject result = result();
        assertEquals(26570, errorCode(result));
        assertFalse(result.has("m_linkedObject"));
    }

    @Test
    public void pickerReportsThePickedSnapshot() {
        int client = client();
        Snapshot snapshot = (Snapshot) AN_HashStorage.get(open(client, "picked"));
        // The arguments are the screen title, true, false and a maximum of 5 snapshots.
        // answerScreen returns the intent that was started and answers it with the given result
        // code and data.
        AN_SnapshotsClient.ShowSelectSnapshotIntent(client, "Saves", true, false, 5, callback);
        Intent screen = answerScreen(Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, snapshot.getMetadata()));
        assertEquals("Saves", screen.getStringExtra("title"));
        assertEquals(5, screen.getIntExtra("maxSnapshots", 0));
        JsonObject picked = result();
        // A picked entry is reported with state EXTRA_SNAPSHOT_METADATA together with its
        // metadata.
        assertEquals(AN_SnapshotUIResult.EXTRA_SNAPSHOT_METADATA, picked.get("m_state").getAsInt());
        assertEquals("picked", picked.getAsJsonObject("m_metadata").get("m_title").getAsString());

        AN_SnapshotsClient.ShowSelectSnapshotIntent(client, "Saves", true, false, 5, callback);
        // An answer that asks for a new snapshot yields state EXTRA_SNAPSHOT_NEW.
        answerScreen(Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        assertEquals(AN_SnapshotUIResult.EXTRA_SNAPSHOT_NEW, result().get("m_state").getAsInt());
    }

    @Test
    public void pickerClosedWithNoDataSelectsNothing() {
        AN_SnapshotsClient.ShowSelectSnapshotIntent(client(), "Saves", true, false, 5, callback);
        // A cancelled screen with no data gives NOTHING_SELECTED and no metadata.
        answerScreen(Activity.RESULT_CANCELED, null);
        JsonObject result = result();
        assertEquals(AN_SnapshotUIResult.NOTHING_SELECTED, result.get("m_state").getAsInt());
        assertFalse(result.has("m_metadata"));
    }
}
