// Stand-in for Google Play services (see README).
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.StandInBuffer;

import java.util.List;

public class LeaderboardBuffer extends StandInBuffer<Leaderboard> {

    public LeaderboardBuffer(List<Leaderboard> leaderboards) {
        super(leaderboards);
    }
}
