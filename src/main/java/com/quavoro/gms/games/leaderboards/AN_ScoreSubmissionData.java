/*
 * Static getters over a ScoreSubmissionData stored in AN_HashStorage, returning its ids as strings
 * and a per-time-span result as AN_LinkedObject JSON.
 */
package com.quavoro.gms.games.leaderboards;

import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.quavoro.core.templates.AN_LinkedObject;
import com.quavoro.core.utility.AN_HashStorage;

public class AN_ScoreSubmissionData {


    public static String GetLeaderboardId(int dataKey) {
        return ((ScoreSubmissionData) AN_HashStorage.get(dataKey)).getLeaderboardId();
    }

    public static String GetPlayerId(int dataKey) {
        return ((ScoreSubmissionData) AN_HashStorage.get(dataKey)).getPlayerId();
    }

    /**
     * timeSpan is the library's time-span constant, passed through as given. A span with no result
     * returns an empty string instead of JSON.
     */
    public static String GetScoreResult(int dataKey, int timeSpan) {

        ScoreSubmissionData data = (ScoreSubmissionData) AN_HashStorage.get(dataKey);

        if(data.getScoreResult(timeSpan) == null) {
            return "";
        }

        AN_LinkedObject obj = new AN_LinkedObject(data.getScoreResult(timeSpan));
        return obj.toJson();
    }

}
