// Stand-in for Google Play services (see README).
package com.google.android.gms.games.achievement;

import com.google.android.gms.games.StandInBuffer;

import java.util.List;

public class AchievementBuffer extends StandInBuffer<Achievement> {

    public AchievementBuffer(List<Achievement> achievements) {
        super(achievements);
    }
}
