/*
 * Outcome of the snapshot picker: m_state tells whether nothing, an existing snapshot or the
 * add-new button was chosen, and m_metadata is set only for an existing snapshot.
 */
package com.quavoro.gms.games.saves;

import com.google.android.gms.tasks.Task;
import com.quavoro.gms.common.AN_TaskResult;

public class AN_SnapshotUIResult extends AN_TaskResult {


    public static final int NOTHING_SELECTED = 0;
    public static final int EXTRA_SNAPSHOT_METADATA = 1;
    public static final int EXTRA_SNAPSHOT_NEW = 2;

    public int m_state;
    public AN_SnapshotMetadata m_metadata;


    public AN_SnapshotUIResult() {
        m_state = AN_SnapshotUIResult.NOTHING_SELECTED;
    }

    /**
     * m_state stays at Java's default 0, which equals NOTHING_SELECTED.
     */
    public AN_SnapshotUIResult(Task task) {
        super(task);
    }

    public AN_SnapshotUIResult(int code, String exceptionMessage) {
        super(code, exceptionMessage);
    }

}
