/*
 * Collects AN_Achievement snapshots from a successful load, or wraps a failed Task through
 * AN_TaskResult.
 */
package com.quavoro.gms.games.achievements;

import com.google.android.gms.tasks.Task;
import com.quavoro.gms.common.AN_TaskResult;

import java.util.ArrayList;

public class AN_AchievementsLoadResult extends AN_TaskResult {

    private ArrayList<AN_Achievement> m_achievements = new ArrayList<>();

    public AN_AchievementsLoadResult(Task task) {
        super(task);
    }

    /**
     * Starts with an empty list, which AN_AchievementsClient.Load fills one entry at a time
     * through addAchievement.
     */
    public AN_AchievementsLoadResult() {

    }

    public void addAchievement(AN_Achievement achievement) {
        m_achievements.add(achievement);
    }
}
