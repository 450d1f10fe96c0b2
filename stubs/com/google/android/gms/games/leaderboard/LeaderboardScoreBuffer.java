// Stand-in for Google Play services (see README): one page of a ranking, and where it stands, so
// that more scores can be loaded around it.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.StandInBuffer;

import java.util.List;

public class LeaderboardScoreBuffer extends StandInBuffer<LeaderboardScore> {

    public final String leaderboardId;
    public final int timeSpan;
    public final int collection;
    /** Index in the ranking of the first score of the page. */
    public final int first;

    public LeaderboardScoreBuffer(List<LeaderboardScore> page, String leaderboardId, int timeSpan, int collection, int first) {
        super(page);
        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.first = first;
    }
}
