/*
 * Reads the public fields of a ScoreSubmissionData.Result stored in AN_HashStorage, one field per
 * call, so the Unity side gets plain values without the object being copied.
 */
package com.quavoro.gms.games.leaderboards;

import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.quavoro.core.utility.AN_HashStorage;

public class AN_ScoreSubmissionDataResult {


    public static String GetFormattedScore(int resultKey) {
        return ((ScoreSubmissionData.Result) AN_HashStorage.get(resultKey)).formattedScore;
    }

    /**
     * newBest is the library's flag for whether this submission beat the player's previous best in
     * that span.
     */
    public static boolean GetNewBest(int resultKey) {
        return ((ScoreSubmissionData.Result) AN_HashStorage.get(resultKey)).newBest;
    }

    public static long GetRawScore(int resultKey) {
        return ((ScoreSubmissionData.Result) AN_HashStorage.get(resultKey)).rawScore;
    }

    public static String GetScoreTag(int resultKey) {
        return ((ScoreSubmissionData.Result) AN_HashStorage.get(resultKey)).scoreTag;
    }

}
