// Stand-in for Google Play services (see README): each player's saved games, kept in memory; a
// committed cover image is written to the app's cache folder.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public class SnapshotsClient extends StandInClient {

    public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
    public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";
    public static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SELECT_SNAPSHOT";
    private static final int SNAPSHOT_NOT_FOUND = 26570;

    /** Committed snapshots by id, "playerId/name". */
    private static final LinkedHashMap<String, Snapshot> Saved = new LinkedHashMap<>();

    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }

        /** Always false here: open never hands back a conflict (see open). */
        public boolean isConflict() {
            return false;
        }
    }

    SnapshotsClient(Context context, GoogleSignInAccount account) {
        super(context, account);
    }

    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        return task(() -> new Intent(ACTION_SELECT_SNAPSHOT)
                .putExtra("playerId", player().getPlayerId())
                .putExtra("title", title)
                .putExtra("allowAddButton", allowAddButton)
                .putExtra("allowDelete", allowDelete)
                .putExtra("maxSnapshots", maxSnapshots));
    }

    /**
     * forceReload is ignored, because nothing is cached here. In the library, true fetches the
     * list from the server instead of from its local cache.
     */
    public Task<AnnotatedData<SnapshotMetadataBuffer>> load(boolean forceReload) {
        return task(() -> {
            String prefix = player().getPlayerId() + "/";
            ArrayList<SnapshotMetadata> list = new ArrayList<>();
            for (Snapshot snapshot : Saved.values()) {
                if (snapshot.getMetadata().getSnapshotId().startsWith(prefix)) {
                    list.add(snapshot.getMetadata());
                }
            }
            return new AnnotatedData<>(new SnapshotMetadataBuffer(list));
        });
    }

    /** Hands out a copy to work on; nothing is kept until it is committed. No conflicts arise here. */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound, int conflictPolicy) {
        return task(() -> {
            String id = player().getPlayerId() + "/" + name;
            Snapshot saved = Saved.get(id);
            if (saved == null) {
                if (!createIfNotFound) {
                    throw failure(SNAPSHOT_NOT_FOUND);
                }
                saved = new Snapshot(new SnapshotMetadata(id, name, null, Build.MODEL, null, -1, -1), new byte[0]);
                Saved.put(id, saved);
            }
            return new DataOrConflict<>(new Snapshot(saved.getMetadata(), saved.getSnapshotContents().readFully()));
        });
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        return task(() -> {
            player();
            SnapshotMetadata old = snapshot.getMetadata();
            String cover = old.getCoverImageUri() == null ? null : old.getCoverImageUri().toString();
            if (change.getCoverImage() != null) {
                File file = new File(context.getCacheDir(), "snapshot-cover-" + Uri.encode(old.getSnapshotId()) + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    change.getCoverImage().compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    throw failure(CommonStatusCodes.INTERNAL_ERROR);
                }
                cover = Uri.fromFile(file).toString();
            }

            SnapshotMetadata metadata = new SnapshotMetadata(old.getSnapshotId(), old.getTitle(),
                    change.getDescription() != null ? change.getDescription() : old.getDescription(), Build.MODEL, cover,
                    Objects.requireNonNullElse(change.getPlayedTimeMillis(), old.getPlayedTime()),
                    Objects.requireNonNullElse(change.getProgressValue(), old.getProgressValue()));
            // Saved games live only in this static map and are lost when the process ends. The
            // library stores them in the player's cloud storage, so they outlive the app and
            // follow the account.
            Saved.put(metadata.getSnapshotId(), new Snapshot(metadata, snapshot.getSnapshotContents().readFully()));
            return metadata;
        });
    }

    public Task<String> delete(SnapshotMetadata metadata) {
        return task(() -> {
            player();
            if (Saved.remove(metadata.getSnapshotId()) == null) {
                throw failure(SNAPSHOT_NOT_FOUND);
            }
            return metadata.getSnapshotId();
        });
    }
}
