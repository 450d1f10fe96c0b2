/*
 * Reply for the all-leaderboards metadata load. On success the no-argument constructor starts an
 * empty list that addLeaderboard fills; the task constructor hands a failed task to AN_TaskResult.
 */
package com.quavoro.gms.games.leaderboards;

import com.google.android.gms.tasks.Task;
import com.quavoro.gms.common.AN_TaskResult;

import java.util.ArrayList;

public class AN_LeaderboardsLoadResult extends AN_TaskResult {


    private ArrayList<AN_Leaderboard> m_leaderboards = new ArrayList<>();

    public AN_LeaderboardsLoadResult()  {}

    public AN_LeaderboardsLoadResult(Task task) {
        super(task);
    }

    public void addLeaderboard(AN_Leaderboard leaderboard) {
        m_leaderboards.add(leaderboard);
    }


}
