// Stand-in for Google Play services (see README).
package com.google.android.gms.games.snapshot;

public class Snapshot {

    private final SnapshotMetadata metadata;
    private final SnapshotContents contents;

    /**
     * Play services declares Snapshot as an interface; this stub is constructed directly.
     */
    public Snapshot(SnapshotMetadata metadata, byte[] data) {
        this.metadata = metadata;
        contents = new SnapshotContents(data);
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
