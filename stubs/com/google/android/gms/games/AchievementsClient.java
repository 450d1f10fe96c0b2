// Stand-in for Google Play services (see README): each player's progress on the console's
// achievements, kept in memory.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;

public class AchievementsClient extends StandInClient {

    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    /** "playerId/achievementId" to {state, current steps}. */
    private static final HashMap<String, int[]> Progress = new HashMap<>();

    AchievementsClient(Context context, GoogleSignInAccount account) {
        super(context, account);
    }

    private int[] progress(Achievement definition) throws ApiException {
        String key = player().getPlayerId() + "/" + definition.getAchievementId();
        return Progress.computeIfAbsent(key, k -> new int[]{definition.getState(), 0});
    }

    public void unlock(String id) {
        unlockImmediate(id);
    }

    public Task<Void> unlockImmediate(String id) {
        return task(() -> {
            progress(GamesConsole.achievement(id))[0] = Achievement.STATE_UNLOCKED;
            return null;
        });
    }

    public void increment(String id, int numSteps) {
        incrementImmediate(id, numSteps);
    }

    /** The result tells whether the achievement is unlocked after this increment. */
    public Task<Boolean> incrementImmediate(String id, int numSteps) {
        return task(() -> {
            Achievement definition = GamesConsole.achievement(id);
            if (definition.getType() != Achievement.TYPE_INCREMENTAL) {
                throw failure(CommonStatusCodes.DEVELOPER_ERROR);
            }
            int[] progress = progress(definition);
            progress[1] = Math.min(definition.getTotalSteps(), progress[1] + numSteps);
            if (progress[1] == definition.getTotalSteps()) {
                progress[0] = Achievement.STATE_UNLOCKED;
            }
            return progress[0] == Achievement.STATE_UNLOCKED;
        });
    }

    public void reveal(String id) {
        revealImmediate(id);
    }

    public Task<Void> revealImmediate(String id) {
        return task(() -> {
            int[] progress = progress(GamesConsole.achievement(id));
            if (progress[0] == Achievement.STATE_HIDDEN) {
                progress[0] = Achievement.STATE_REVEALED;
            }
            return null;
        });
    }

    public Task<Intent> getAchievementsIntent() {
        return task(() -> new Intent(ACTION_SHOW_ACHIEVEMENTS).putExtra("playerId", player().getPlayerId()));
    }

    /**
     * forceReload is ignored here, unlike Play Games Services, where true asks for fresh data over
     * cached data. This stub always reads the in-memory progress.
     */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        return task(() -> {
            ArrayList<Achievement> achievements = new ArrayList<>();
            for (Achievement definition : GamesConsole.DATA.achievements) {
                int[] progress = progress(definition);
                achievements.add(new Achievement(definition, progress[0], progress[1]));
            }
            return new AnnotatedData<>(new AchievementBuffer(achievements));
        });
    }
}
