/*
 * Commit result: success carries a wrapper of the committed metadata, and failure carries the
 * failed task through the base class.
 */
package com.quavoro.gms.games.saves;

import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Task;
import com.quavoro.gms.common.AN_TaskResult;

public class AN_SnapshotMetadataResult extends AN_TaskResult {


    private AN_SnapshotMetadata m_metadata;

    public AN_SnapshotMetadataResult(SnapshotMetadata data) {
        m_metadata = new AN_SnapshotMetadata(data);
    }

    public AN_SnapshotMetadataResult(Task task) {
        super(task);
    }
    
}
