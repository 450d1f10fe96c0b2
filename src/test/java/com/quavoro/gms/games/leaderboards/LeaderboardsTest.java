package com.quavoro.gms.games.leaderboards;

import static com.google.android.gms.games.leaderboard.LeaderboardVariant.COLLECTION_PUBLIC;
import static com.google.android.gms.games.leaderboard.LeaderboardVariant.TIME_SPAN_ALL_TIME;
import static com.google.android.gms.games.leaderboard.LeaderboardVariant.TIME_SPAN_DAILY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavoro.BridgeTest;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.gms.games.AN_Games;

import org.junit.Test;

public class LeaderboardsTest extends BridgeTest {

    /**
     * The tests treat HIGH_SCORE as a board where larger scores win and FASTEST_LAP as one where
     * smaller scores win, as the best-score and ranking assertions show.
     */
    private static final String HIGH_SCORE = "leaderboard_high_score";
    private static final String FASTEST_LAP = "leaderboard_fastest_lap";

    /**
     * Signs in again on every call before asking for the client handle. The ranking test calls
     * this three times and expects three separate entries, so each call must give a score holder
     * of its own.
     */
    private int client() {
        signIn(100);
        return handle(AN_Games.GetLeaderboardsClient());
    }

    /**
     * Turns a score buffer handle into the handles of its entries: the m_hashCode values in the
     * buffer's m_scores array are what the AN_LeaderboardScore getters take. An empty array gives
     * an empty result.
     */
    private static int[] scores(int buffer) {
        JsonArray list = json(AN_LeaderboardScoreBuffer.GetScores(buffer)).getAsJsonArray("m_scores");
        int[] scores = new int[list.size()];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = list.get(i).getAsJsonObject().get("m_hashCode").getAsInt();
        }
        return scores;
    }

    @Test
    public void submitReportsNewBestPerTimeSpan() {
        int client = client();
        // This submission has no callback, so it only seeds a best of 500 for the next submission
        // to be compared with.
        AN_LeaderboardsClient.SubmitScore(client, HIGH_SCORE, 500, "first");
        AN_LeaderboardsClient.SubmitScoreImmediate(client, HIGH_SCORE, 300, "second", callback);
        int data = linked(result());
        assertEquals(HIGH_SCORE, AN_ScoreSubmissionData.GetLeaderboardId(data));
        assertFalse(AN_ScoreSubmissionData.GetPlayerId(data).isEmpty());
        // 7 is not one of the time spans, so no result is found and the getter answers with an
        // empty string instead of a handle.
        assertEquals("", AN_ScoreSubmissionData.GetScoreResult(data, 7));

        // 300 is below the stored 500, so it is no all-time best. The result still echoes the
        // submitted score, its text form and its tag.
        int allTime = handle(AN_ScoreSubmissionData.GetScoreResult(data, TIME_SPAN_ALL_TIME));
        assertFalse(AN_ScoreSubmissionDataResult.GetNewBest(allTime));
        assertEquals(300, AN_ScoreSubmissionDataResult.GetRawScore(allTime));
        assertEquals("300", AN_ScoreSubmissionDataResult.GetFormattedScore(allTime));
        assertEquals("second", AN_ScoreSubmissionDataResult.GetScoreTag(allTime));

        // 900 beats 500, so the daily variant now reports a new best.
        AN_LeaderboardsClient.SubmitScoreImmediate(client, HIGH_SCORE, 900, "third", callback);
        int daily = handle(AN_ScoreSubmissionData.GetScoreResult(linked(result()), TIME_SPAN_DAILY));
        assertTrue(AN_ScoreSubmissionDataResult.GetNewBest(daily));
    }

    @Test
    public void scorePagesAreRankedByTheBoardsOrder() {
        // Each lap comes from a different client: 30 from client 0, 10 from client 1 and 20 from
        // client 2. Smaller is better on this board, so the expected order is 10, 20, 30.
        long[] laps = {30, 10, 20};
        int[] clients = new int[laps.length];
        for (int i = 0; i < laps.length; i++) {
            clients[i] = client();
            AN_LeaderboardsClient.SubmitScore(clients[i], FASTEST_LAP, laps[i], "lap" + i);
        }

        // Asking for 2 top entries trims the page to 10 and 20, with ranks counted from 1.
        AN_LeaderboardsClient.LoadTopScores(clients[0], FASTEST_LAP, TIME_SPAN_ALL_TIME, COLLECTION_PUBLIC, 2, false, callback);
        int top = linked(result());
        assertEquals(FASTEST_LAP, json(AN_LeaderboardScores.GetLeaderboard(top)).get("m_leaderboardId").getAsString());
        int buffer = handle(AN_LeaderboardScores.GetScores(top));
        int[] page = scores(buffer);
        assertEquals(2, page.length);
        assertEquals(10, AN_LeaderboardScore.GetRawScore(page[0]));
        assertEquals("1", AN_LeaderboardScore.GetDisplayRank(page[0]));
        assertEquals("10", AN_LeaderboardScore.GetDisplayScore(page[0]));
        assertEquals("lap1", AN_LeaderboardScore.GetScoreTag(page[0]));
        assertEquals(2, AN_LeaderboardScore.GetRank(page[1]));
        assertEquals(20, AN_LeaderboardScore.GetRawScore(page[1]));

        // Paging the same buffer for 2 more gives 3 entries: the earlier two stay in front and 30
        // joins at index 2.
        AN_LeaderboardsClient.LoadMoreScores(clients[0], buffer, 2, 0, callback);
        int[] more = scores(handle(AN_LeaderboardScores.GetScores(linked(result()))));
        assertEquals(3, more.length);
        assertEquals(30, AN_LeaderboardScore.GetRawScore(more[2]));

        // Centred on client 0, whose 30 is worst, a one-entry window holds only that score, at
        // rank 3.
        AN_LeaderboardsClient.LoadPlayerCenteredScores(clients[0], FASTEST_LAP, TIME_SPAN_ALL_TIME, COLLECTION_PUBLIC, 1, false, callback);
        int[] centered = scores(handle(AN_LeaderboardScores.GetScores(linked(result()))));
        assertEquals(1, centered.length);
        assertEquals(3, AN_LeaderboardScore.GetRank(centered[0]));
    }

    @Test
    public void currentPlayerScoreIsTheirBest() {
        int client = client();
        AN_LeaderboardsClient.SubmitScore(client, HIGH_SCORE, 700, "best");
        // 650 is lower than 700 on this larger-is-better board, so the stored best and its tag
        // stay those of the first submission.
        AN_LeaderboardsClient.SubmitScore(client, HIGH_SCORE, 650, "worse");
        AN_LeaderboardsClient.LoadCurrentPlayerLeaderboardScore(client, HIGH_SCORE, TIME_SPAN_ALL_TIME, COLLECTION_PUBLIC, callback);
        int score = linked(result());
        assertEquals(700, AN_LeaderboardScore.GetRawScore(score));
        assertEquals("best", AN_LeaderboardScore.GetScoreTag(score));
        assertTrue(AN_LeaderboardScore.GetTimestampMillis(score) > 0);
        // No images are known for the holder, so both URIs come back as empty strings rather than
        // null.
        assertEquals("", AN_LeaderboardScore.GetScoreHolderIconImageUri(score));
        assertEquals("", AN_LeaderboardScore.GetScoreHolderHiResImageUri(score));

        String holderName = AN_LeaderboardScore.GetScoreHolderDisplayName(score);
        assertTrue(holderName.startsWith("player"));
        // The holder handle leads to a player object whose display name matches the one copied
        // onto the score.
        assertEquals(holderName, com.quavoro.gms.games.AN_Player.GetDisplayName(handle(AN_LeaderboardScore.GetScoreHolder(score))));
    }

    @Test
    public void metadataCarriesThePlayersVariants() {
        int client = client();
        // A null tag is accepted, and this one submission gives the player an entry in the
        // variants checked below.
        AN_LeaderboardsClient.SubmitScore(client, HIGH_SCORE, 1, null);

        AN_LeaderboardsClient.LoadLeaderboardMetadata(client, false, callback);
        JsonArray all = result().getAsJsonArray("m_leaderboards");
        // Both boards are listed even though only one has a score, and each has 3 variants.
        assertEquals(2, all.size());
        for (JsonElement board : all) {
            assertEquals(3, board.getAsJsonObject().getAsJsonArray("m_variants").size());
        }

        AN_LeaderboardsClient.LoadLeaderboardMetadata(client, HIGH_SCORE, false, callback);
        JsonObject board = result().getAsJsonObject("m_leaderboard");
        assertEquals("High Score", board.get("m_displayName").getAsString());
        // 1 is Leaderboard.SCORE_ORDER_LARGER_IS_BETTER in Play Games Services.
        assertEquals(1, board.get("m_scoreOrder").getAsInt());
        // The variants array is indexed with the time-span constant itself, so this relies on the
        // variants being ordered by time span.
        JsonObject allTime = board.getAsJsonArray("m_variants").get(TIME_SPAN_ALL_TIME).getAsJsonObject();
        assertTrue(allTime.get("m_hasPlayerInfo").getAsBoolean());
        assertEquals(1, allTime.get("m_rawPlayerScore").getAsLong());
        // The player's rank equals the number of scores, so their score of 1 sits last.
        assertEquals(allTime.get("m_numScores").getAsLong(), allTime.get("m_playerRank").getAsLong());
    }

    @Test
    public void leaderboardIntentsNameTheScreen() {
        int client = client();
        AN_LeaderboardsClient.GetAllLeaderboardsIntent(client, callback);
        // Intent results come back as a handle into AN_HashStorage, from which the Intent object
        // itself is read.
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, ((Intent) AN_HashStorage.get(linked(result()))).getAction());

        AN_LeaderboardsClient.GetLeaderboardIntent(client, HIGH_SCORE, TIME_SPAN_DAILY, COLLECTION_PUBLIC, callback);
        Intent intent = (Intent) AN_HashStorage.get(linked(result()));
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, intent.getAction());
        // The single-board intent carries the board id and the time span as extras; a -1 would
        // mean the time-span extra is missing.
        assertEquals(HIGH_SCORE, intent.getStringExtra("leaderboardId"));
        assertEquals(TIME_SPAN_DAILY, intent.getIntExtra("timeSpan", -1));
    }

    @Test
    public void unknownLeaderboardFails() {
        int client = client();
        AN_LeaderboardsClient.LoadCurrentPlayerLeaderboardScore(client, "leaderboard_unknown", TIME_SPAN_ALL_TIME, COLLECTION_PUBLIC, callback);
        JsonObject score = result();
        // 10 is CommonStatusCodes.DEVELOPER_ERROR. A failed load carries that code and no linked
        // object.
        assertEquals(10, errorCode(score));
        assertFalse(score.has("m_linkedObject"));

        // Metadata for the same unknown id fails the same way and leaves out m_leaderboard.
        AN_LeaderboardsClient.LoadLeaderboardMetadata(client, "leaderboard_unknown", false, callback);
        JsonObject board = result();
        assertEquals(10, errorCode(board));
        assertFalse(board.has("m_leaderboard"));
    }
}
