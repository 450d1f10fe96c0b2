// Stand-in for Google Play services (see README): what is not set stays null and is left unchanged.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public class SnapshotMetadataChange {

    private String description;
    private Long playedTimeMillis;
    private Long progressValue;
    private Bitmap coverImage;

    public static final class Builder {

        private final SnapshotMetadataChange change = new SnapshotMetadataChange();

        public Builder setDescription(String description) {
            change.description = description;
            return this;
        }

        public Builder setPlayedTimeMillis(long playedTimeMillis) {
            change.playedTimeMillis = playedTimeMillis;
            return this;
        }

        public Builder setProgressValue(long progressValue) {
            change.progressValue = progressValue;
            return this;
        }

        public Builder setCoverImage(Bitmap coverImage) {
            change.coverImage = coverImage;
            return this;
        }

        /**
         * This returns the same object on every call, so setter calls after build still change
         * what was built, unlike Play services, which builds a new change.
         */
        public SnapshotMetadataChange build() {
            return change;
        }
    }

    public String getDescription() {
        return description;
    }

    public Long getPlayedTimeMillis() {
        return playedTimeMillis;
    }

    public Long getProgressValue() {
        return progressValue;
    }

    public Bitmap getCoverImage() {
        return coverImage;
    }
}
