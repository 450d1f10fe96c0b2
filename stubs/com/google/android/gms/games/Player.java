// Stand-in for Google Play services (see README): the player of a signed-in account.
package com.google.android.gms.games;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Player {

    private final String playerId;
    private final String displayName;

    Player(GoogleSignInAccount account) {
        String name = account.getAccount().name;
        playerId = "g" + (UUID.nameUUIDFromBytes(("player:" + name).getBytes(StandardCharsets.UTF_8)).getLeastSignificantBits() & Long.MAX_VALUE);
        displayName = name.split("@")[0];
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** No title has been earned and no image is known in the stand-in. */
    public String getTitle() {
        return null;
    }

    public Uri getIconImageUri() {
        return null;
    }

    public Uri getHiResImageUri() {
        return null;
    }

    public boolean hasIconImage() {
        return getIconImageUri() != null;
    }

    public boolean hasHiResImage() {
        return getHiResImageUri() != null;
    }
}
