/*
 * Holds the AN_Leaderboard from a successful single-leaderboard metadata load; the task
 * constructor, used on failure, leaves it null.
 */
package com.quavoro.gms.games.leaderboards;

import com.google.android.gms.tasks.Task;
import com.quavoro.gms.common.AN_TaskResult;

public class AN_LeaderboardLoadResult extends AN_TaskResult {

    private AN_Leaderboard m_leaderboard;

    public AN_LeaderboardLoadResult(AN_Leaderboard leaderboard) {
        m_leaderboard = leaderboard;
    }

    public AN_LeaderboardLoadResult(Task task) {
        super(task);
    }
}
