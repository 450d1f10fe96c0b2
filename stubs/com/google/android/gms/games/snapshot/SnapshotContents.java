// Stand-in for Google Play services (see README): the contents of an open snapshot, in memory.
package com.google.android.gms.games.snapshot;

public class SnapshotContents {

    private byte[] data;

    public SnapshotContents(byte[] data) {
        this.data = data.clone();
    }

    public boolean writeBytes(byte[] content) {
        data = content.clone();
        return true;
    }

    public byte[] readFully() {
        return data.clone();
    }
}
