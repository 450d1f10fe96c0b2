/*
 * Outcome of a snapshot delete: the deleted snapshot's id on success, or the failed task's error
 * through the base class.
 */
package com.quavoro.gms.games.saves;

import com.google.android.gms.tasks.Task;
import com.quavoro.gms.common.AN_TaskResult;

public class AN_SnapshotsDeleteResult extends AN_TaskResult {
    
    private String m_snapshotId;


    public AN_SnapshotsDeleteResult(String id) {
        super();
        m_snapshotId = id;
    }

    public AN_SnapshotsDeleteResult(Task task) {
        super(task);
    }
}
