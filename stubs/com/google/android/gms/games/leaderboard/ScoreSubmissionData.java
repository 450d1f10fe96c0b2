// Stand-in for Google Play services (see README): what a submission did in each time span.
package com.google.android.gms.games.leaderboard;

import java.util.Map;

public class ScoreSubmissionData {

    public static final class Result {
        public final long rawScore;
        public final String formattedScore;
        public final String scoreTag;
        public final boolean newBest;

        public Result(long rawScore, String formattedScore, String scoreTag, boolean newBest) {
            this.rawScore = rawScore;
            this.formattedScore = formattedScore;
            this.scoreTag = scoreTag;
            this.newBest = newBest;
        }
    }

    private final String leaderboardId;
    private final String playerId;
    private final Map<Integer, Result> results;

    public ScoreSubmissionData(String leaderboardId, String playerId, Map<Integer, Result> results) {
        this.leaderboardId = leaderboardId;
        this.playerId = playerId;
        this.results = results;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getPlayerId() {
        return playerId;
    }

    /** Null for a time span that the submission has no result for. */
    public Result getScoreResult(int timeSpan) {
        return results.get(timeSpan);
    }
}
