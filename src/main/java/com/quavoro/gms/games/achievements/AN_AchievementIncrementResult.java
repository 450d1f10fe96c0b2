/*
 * Result of an incremental achievement update: either the unlocked flag from a successful task or,
 * through AN_TaskResult, a failed task.
 */
package com.quavoro.gms.games.achievements;

import com.google.android.gms.tasks.Task;
import com.quavoro.gms.common.AN_TaskResult;

public class AN_AchievementIncrementResult extends AN_TaskResult {

    private boolean m_isUnlocked;

    public AN_AchievementIncrementResult(boolean isUnlocked) {
        m_isUnlocked = isUnlocked;
    }

    public AN_AchievementIncrementResult(Task task) {
        super(task);
    }
}
