// Stand-in for Google Play services (see README): one time span and collection of a leaderboard,
// with the current player's score in it when there is one.
package com.google.android.gms.games.leaderboard;

/**
 * A plain class holding fixed values given to its constructor, where Play Games declares
 * LeaderboardVariant as an interface.
 */
public class LeaderboardVariant {

    public static final int TIME_SPAN_DAILY = 0;
    public static final int TIME_SPAN_WEEKLY = 1;
    public static final int TIME_SPAN_ALL_TIME = 2;
    public static final int COLLECTION_PUBLIC = 0;

    private final int timeSpan;
    private final int collection;
    private final long numScores;
    private final LeaderboardScore playerScore;

    public LeaderboardVariant(int timeSpan, int collection, long numScores, LeaderboardScore playerScore) {
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.numScores = numScores;
        this.playerScore = playerScore;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public int getCollection() {
        return collection;
    }

    public long getNumScores() {
        return numScores;
    }

    public boolean hasPlayerInfo() {
        return playerScore != null;
    }

    public long getPlayerRank() {
        return hasPlayerInfo() ? playerScore.getRank() : -1;
    }

    public String getDisplayPlayerRank() {
        return hasPlayerInfo() ? playerScore.getDisplayRank() : null;
    }

    public long getRawPlayerScore() {
        return hasPlayerInfo() ? playerScore.getRawScore() : -1;
    }

    public String getDisplayPlayerScore() {
        return hasPlayerInfo() ? playerScore.getDisplayScore() : null;
    }

    public String getPlayerScoreTag() {
        return hasPlayerInfo() ? playerScore.getScoreTag() : null;
    }
}
