// Stand-in for Google Play services (see README): Parcelable, as the snapshot picker returns it in
// its result.
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Play services declares SnapshotMetadata as an interface; here it is a concrete class whose
 * fields come straight from the constructor.
 */
public class SnapshotMetadata implements Parcelable {

    private final String snapshotId;
    private final String title;
    private final String description;
    private final String deviceName;
    private final String coverImageUri;
    private final long playedTime;
    private final long progressValue;

    public SnapshotMetadata(String snapshotId, String title, String description, String deviceName, String coverImageUri, long playedTime, long progressValue) {
        this.snapshotId = snapshotId;
        this.title = title;
        this.description = description;
        this.deviceName = deviceName;
        this.coverImageUri = coverImageUri;
        this.playedTime = playedTime;
        this.progressValue = progressValue;
    }

    public static final Creator<SnapshotMetadata> CREATOR = new Creator<SnapshotMetadata>() {
        @Override
        public SnapshotMetadata createFromParcel(Parcel in) {
            return new SnapshotMetadata(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public SnapshotMetadata[] newArray(int size) {
            return new SnapshotMetadata[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(snapshotId);
        out.writeString(title);
        out.writeString(description);
        out.writeString(deviceName);
        out.writeString(coverImageUri);
        out.writeLong(playedTime);
        out.writeLong(progressValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Already immutable, so it is its own frozen copy. */
    public SnapshotMetadata freeze() {
        return this;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Uri getCoverImageUri() {
        return coverImageUri == null ? null : Uri.parse(coverImageUri);
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public long getProgressValue() {
        return progressValue;
    }
}
