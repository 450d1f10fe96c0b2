/*
 * Reads the two parts of a LeaderboardsClient.LeaderboardScores held in AN_HashStorage. The
 * leaderboard is copied into an AN_Leaderboard and returned as JSON, while the score buffer is
 * wrapped in an AN_LinkedObject.
 */
package com.quavoro.gms.games.leaderboards;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.quavoro.core.templates.AN_LinkedObject;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;

public class AN_LeaderboardScores {


    public static String GetLeaderboard(int scoresKey) {
        LeaderboardsClient.LeaderboardScores scores = (LeaderboardsClient.LeaderboardScores) AN_HashStorage.get(scoresKey);
        // When the result carries no leaderboard, an empty string is returned in place of JSON.
        if(scores.getLeaderboard() == null) {
            return "";
        }

        AN_Leaderboard leaderboard = new AN_Leaderboard(scores.getLeaderboard());
        return  AN_UnityBridge.toJson(leaderboard);
    }

    public static String GetScores(int scoresKey) {
        LeaderboardsClient.LeaderboardScores scores = (LeaderboardsClient.LeaderboardScores) AN_HashStorage.get(scoresKey);

        // The buffer is wrapped, not copied or released.
        LeaderboardScoreBuffer scoreBuffer = scores.getScores();
        return  new AN_LinkedObject(scoreBuffer).toJson();
    }


}
