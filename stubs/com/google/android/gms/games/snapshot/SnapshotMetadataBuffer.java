// Stand-in for Google Play services (see README).
package com.google.android.gms.games.snapshot;

import com.google.android.gms.games.StandInBuffer;

import java.util.List;

public class SnapshotMetadataBuffer extends StandInBuffer<SnapshotMetadata> {

    public SnapshotMetadataBuffer(List<SnapshotMetadata> metadata) {
        super(metadata);
    }
}
