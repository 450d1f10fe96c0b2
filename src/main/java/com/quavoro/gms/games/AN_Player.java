/*
 * Read-only accessors over a Player object fetched from AN_HashStorage. Each accessor looks the
 * Player up by hash, casts it and returns one property.
 */
package com.quavoro.gms.games;

import android.net.Uri;

import com.google.android.gms.games.Player;
import com.quavoro.core.utility.AN_HashStorage;

public class AN_Player {

    public static String GetPlayerId(int hash) {
        Player p = (Player) AN_HashStorage.get(hash);
        return p.getPlayerId();
    }

    public static String GetDisplayName(int hash) {
        Player p = (Player) AN_HashStorage.get(hash);
        return p.getDisplayName();
    }

    public static boolean HasIconImage(int hash) {
        Player p = (Player) AN_HashStorage.get(hash);
        return p.hasIconImage();
    }

    public static boolean HasHiResImage(int hash) {
        Player p = (Player) AN_HashStorage.get(hash);
        return p.hasHiResImage();
    }

    public static String GetHiResImageUri(int hash) {
        Player p = (Player) AN_HashStorage.get(hash);
        Uri uri = p.getHiResImageUri();
        // The image URI can be null when the player has no such image, so an empty string is
        // returned in its place; HasHiResImage answers the same question as a boolean.
        if (uri != null) {
            return uri.toString();
        }

        return "";
    }

    public static String GetTitle(int hash) {
        Player p = (Player) AN_HashStorage.get(hash);
        return p.getTitle();
    }

    public static String GetIconImageUri(int hash) {
        Player p = (Player) AN_HashStorage.get(hash);
        Uri uri = p.getIconImageUri();
        // Uses the same null-to-empty-string conversion as GetHiResImageUri.
        if (uri != null) {
            return uri.toString();
        }

        return "";
    }

}
