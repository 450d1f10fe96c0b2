/*
 * Static getters that each read one field from a LeaderboardScore stored in AN_HashStorage under
 * an int key, so the Unity side can query a score without it being copied. Every call repeats the
 * lookup and cast, so the key must still refer to a LeaderboardScore at call time, or the cast
 * throws ClassCastException.
 */
package com.quavoro.gms.games.leaderboards;

import android.net.Uri;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.quavoro.core.templates.AN_LinkedObject;
import com.quavoro.core.utility.AN_HashStorage;

public class AN_LeaderboardScore  {


    /**
     * Display rank and display score are the library's preformatted strings, while GetRank and
     * GetRawScore give the numeric values as longs.
     */
    public static String GetDisplayRank(int leaderboardScoreKey) {
        return ((LeaderboardScore) AN_HashStorage.get(leaderboardScoreKey)).getDisplayRank();
    }

    public static String GetDisplayScore(int leaderboardScoreKey) {
        return ((LeaderboardScore)AN_HashStorage.get(leaderboardScoreKey)).getDisplayScore();
    }

    public static long GetRank(int leaderboardScoreKey) {
        return ((LeaderboardScore) AN_HashStorage.get(leaderboardScoreKey)).getRank();
    }

    public static long GetRawScore(int leaderboardScoreKey) {
        return ((LeaderboardScore)AN_HashStorage.get(leaderboardScoreKey)).getRawScore();
    }

    public static String GetScoreHolder(int leaderboardScoreKey) {
        // The score holder Player is not flattened into fields; it is wrapped in an
        // AN_LinkedObject and only that wrapper's JSON is returned.
        LeaderboardScore score = (LeaderboardScore) AN_HashStorage.get(leaderboardScoreKey);
        return  new AN_LinkedObject(score.getScoreHolder()).toJson();
    }

    public static String GetScoreHolderDisplayName(int leaderboardScoreKey) {
        return ((LeaderboardScore) AN_HashStorage.get(leaderboardScoreKey)).getScoreHolderDisplayName();
    }

    public static String GetScoreHolderIconImageUri(int leaderboardScoreKey) {
        // Both image URI getters return an empty string instead of null when the library has no
        // URI.
        Uri uri = ((LeaderboardScore)AN_HashStorage.get(leaderboardScoreKey)).getScoreHolderIconImageUri();
        if(uri != null) {
            return uri.toString();
        } else {
            return "";
        }
    }

    public static String GetScoreHolderHiResImageUri(int leaderboardScoreKey) {
        Uri uri = ((LeaderboardScore) AN_HashStorage.get(leaderboardScoreKey)) .getScoreHolderHiResImageUri();
        if(uri != null) {
            return uri.toString();
        } else {
            return "";
        }
    }

    public static String GetScoreTag(int leaderboardScoreKey) {
        return ((LeaderboardScore) AN_HashStorage.get(leaderboardScoreKey)) .getScoreTag();
    }

    /**
     * Milliseconds since the Unix epoch, as the library reports them.
     */
    public static long GetTimestampMillis(int leaderboardScoreKey) {
        return ((LeaderboardScore)AN_HashStorage.get(leaderboardScoreKey)) .getTimestampMillis();
    }
}
