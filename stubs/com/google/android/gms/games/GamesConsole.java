// Stand-in for Google Play services (see README): the achievements and leaderboards that a game's
// console defines, read from games.json beside this file.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

final class GamesConsole {

    static final GamesConsole DATA = new Gson().fromJson(
            new InputStreamReader(GamesConsole.class.getResourceAsStream("games.json"), StandardCharsets.UTF_8), GamesConsole.class);

    ArrayList<Achievement> achievements;
    ArrayList<Leaderboard> leaderboards;

    static Achievement achievement(String id) throws ApiException {
        for (Achievement achievement : DATA.achievements) {
            if (achievement.getAchievementId().equals(id)) {
                return achievement;
            }
        }
        throw StandInClient.failure(CommonStatusCodes.DEVELOPER_ERROR);
    }

    static Leaderboard leaderboard(String id) throws ApiException {
        for (Leaderboard leaderboard : DATA.leaderboards) {
            if (leaderboard.getLeaderboardId().equals(id)) {
                return leaderboard;
            }
        }
        throw StandInClient.failure(CommonStatusCodes.DEVELOPER_ERROR);
    }
}
