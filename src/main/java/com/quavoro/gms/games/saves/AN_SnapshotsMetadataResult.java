/*
 * Result of loading saved-game metadata: a list of wrappers filled one by one through
 * AddSnapShotMetadata on success, or an error from a failed task or a thrown exception.
 */
package com.quavoro.gms.games.saves;

import com.google.android.gms.tasks.Task;
import com.quavoro.gms.common.AN_TaskResult;

import java.util.ArrayList;

public class AN_SnapshotsMetadataResult extends AN_TaskResult {

    private  ArrayList<AN_SnapshotMetadata> m_metadataList = new ArrayList<>();

    public AN_SnapshotsMetadataResult() {
        super();
    }

    public AN_SnapshotsMetadataResult(Task task) {
        super(task);
    }

    public AN_SnapshotsMetadataResult(Exception e) {
        super();
        FillErrorFromException(e);
    }

    
    
    public void AddSnapShotMetadata(AN_SnapshotMetadata metadata) {
        m_metadataList.add(metadata);
    }
}
