/*
 * Checks achievements through the bridge against three known ids. Unlock, increment and reveal, in
 * both forms with and without a callback, must show up in the next load. A load must copy every
 * field of each achievement. An increment that reaches the total must unlock the achievement, and
 * an unknown id must fail with an error code.
 */
package com.quavoro.gms.games.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavoro.BridgeTest;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.gms.games.AN_Games;

import org.junit.Test;

import java.util.HashMap;

public class AchievementsTest extends BridgeTest {

    /**
     * The only three ids that the load test expects to find, three in all.
     */
    private static final String FIRST_WIN = "achievement_first_win";
    private static final String COLLECTOR = "achievement_collector";
    private static final String SECRET_ROOM = "achievement_secret_room";

    /**
     * Each call signs in a new account name with set 100 before getting the achievements client.
     */
    private int client() {
        signIn(100);
        return handle(AN_Games.GetAchievementsClient());
    }

    /**
     * Keys the loaded achievements by m_achievementId; result() asserts this load sent exactly one
     * callback.
     */
    private HashMap<String, JsonObject> load(int client) {
        AN_AchievementsClient.Load(client, true, callback);
        HashMap<String, JsonObject> achievements = new HashMap<>();
        for (JsonElement achievement : result().getAsJsonArray("m_achievements")) {
            achievements.put(achievement.getAsJsonObject().get("m_achievementId").getAsString(), achievement.getAsJsonObject());
        }
        return achievements;
    }

    private static int state(HashMap<String, JsonObject> achievements, String id) {
        return achievements.get(id).get("m_state").getAsInt();
    }

    @Test
    public void unlockIncrementAndReveal() {
        int client = client();
        // These forms take no callback, so their effect shows only in the next load.
        AN_AchievementsClient.Unlock(client, FIRST_WIN);
        AN_AchievementsClient.Increment(client, COLLECTOR, 3);
        AN_AchievementsClient.Reveal(client, SECRET_ROOM);
        HashMap<String, JsonObject> achievements = load(client);
        assertEquals(Achievement.STATE_UNLOCKED, state(achievements, FIRST_WIN));
        // Three steps of the collector's ten are recorded, so it stays locked.
        assertEquals(3, achievements.get(COLLECTOR).get("m_currentSteps").getAsInt());
        assertEquals(Achievement.STATE_REVEALED, state(achievements, SECRET_ROOM));

        client = client();
        AN_AchievementsClient.UnlockImmediate(client, FIRST_WIN, callback);
        assertFalse(result().has("m_error"));
        AN_AchievementsClient.IncrementImmediate(client, COLLECTOR, 3, callback);
        // The immediate increment reports whether it unlocked the achievement; 3 of 10 steps does
        // not.
        assertFalse(result().get("m_isUnlocked").getAsBoolean());
        AN_AchievementsClient.RevealImmediate(client, SECRET_ROOM, callback);
        assertFalse(result().has("m_error"));
        achievements = load(client);
        assertEquals(Achievement.STATE_UNLOCKED, state(achievements, FIRST_WIN));
        assertEquals(Achievement.STATE_REVEALED, state(achievements, SECRET_ROOM));
    }

    @Test
    public void loadCopiesEveryAchievement() {
        HashMap<String, JsonObject> achievements = load(client());
        // Every achievement is copied, three in all.
        assertEquals(3, achievements.size());
        JsonObject collector = achievements.get(COLLECTOR);
        assertEquals(Achievement.TYPE_INCREMENTAL, collector.get("m_type").getAsInt());
        assertEquals(10, collector.get("m_totalSteps").getAsInt());
        assertEquals("Collector", collector.get("m_name").getAsString());
        assertEquals("", collector.get("m_unlockedImageUri").getAsString());
        // An achievement that reports no steps has a total of 0.
        assertEquals(0, achievements.get(FIRST_WIN).get("m_totalSteps").getAsInt());
        // The secret-room achievement starts hidden until Reveal is called.
        assertEquals(Achievement.STATE_HIDDEN, state(achievements, SECRET_ROOM));
    }

    @Test
    public void achievementsIntentNamesTheScreen() {
        AN_AchievementsClient.GetAchievementsIntent(client(), callback);
        // The intent is passed back by handle and names the screen that shows achievements.
        Intent intent = (Intent) AN_HashStorage.get(linked(result()));
        assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, intent.getAction());
    }

    @Test
    public void incrementReachingTheTotalUnlocks() {
        int client = client();
        // 9 of 10 steps leaves the collector locked.
        AN_AchievementsClient.IncrementImmediate(client, COLLECTOR, 9, callback);
        assertFalse(result().get("m_isUnlocked").getAsBoolean());
        // 9 + 5 = 14 passes the total of 10, so it unlocks, and the current steps stay at 10.
        AN_AchievementsClient.IncrementImmediate(client, COLLECTOR, 5, callback);
        assertTrue(result().get("m_isUnlocked").getAsBoolean());
        HashMap<String, JsonObject> achievements = load(client);
        assertEquals(Achievement.STATE_UNLOCKED, state(achievements, COLLECTOR));
        assertEquals(10, achievements.get(COLLECTOR).get("m_currentSteps").getAsInt());
    }

    @Test
    public void unknownAchievementFails() {
        int client = client();
        AN_AchievementsClient.UnlockImmediate(client, "achievement_unknown", callback);
        // The test expects an unknown id to fail with error code 10.
        assertEquals(10, errorCode(result()));
        AN_AchievementsClient.IncrementImmediate(client, "achievement_unknown", 1, callback);
        JsonObject increment = result();
        assertEquals(10, errorCode(increment));
        // A failed increment still carries m_isUnlocked, set to false, next to its error.
        assertFalse(increment.get("m_isUnlocked").getAsBoolean());
    }
}
