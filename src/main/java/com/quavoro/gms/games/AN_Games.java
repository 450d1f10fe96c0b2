/*
 * Provides factory methods that build Play Games services clients for the last signed-in Google
 * account and the current bridge activity. Each method wraps its client in an AN_LinkedObject and
 * returns that wrapper serialized to JSON. All five follow the same two steps, so sign-in should
 * finish before any of them is called. GoogleSignIn.getLastSignedInAccount returns null when no
 * account is signed in.
 */
package com.quavoro.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.SnapshotsClient;
import com.quavoro.core.templates.AN_LinkedObject;
import com.quavoro.core.utility.AN_UnityBridge;

public class AN_Games {


    /**
     * GamesClient controls where Play Games popups appear; AN_GamesClient adjusts that view and
     * gravity.
     */
    public static String GetGamesClient() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(AN_UnityBridge.currentActivity);
        GamesClient gamesClient = Games.getGamesClient(AN_UnityBridge.currentActivity, account);
        // The client object itself is not returned; the caller receives only the JSON form of its
        // AN_LinkedObject wrapper.
        return AN_UnityBridge.toJson(new AN_LinkedObject(gamesClient));
    }

    public static String GetAchievementsClient() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(AN_UnityBridge.currentActivity);
        AchievementsClient client = Games.getAchievementsClient(AN_UnityBridge.currentActivity, account);
        return AN_UnityBridge.toJson(new AN_LinkedObject(client));
    }

    public static String GetLeaderboardsClient() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(AN_UnityBridge.currentActivity);
        LeaderboardsClient client = Games.getLeaderboardsClient(AN_UnityBridge.currentActivity, account);
        return AN_UnityBridge.toJson(new AN_LinkedObject(client));
    }

    public static String GetSnapshotsClient() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(AN_UnityBridge.currentActivity);
        SnapshotsClient client = Games.getSnapshotsClient(AN_UnityBridge.currentActivity, account);
        return AN_UnityBridge.toJson(new AN_LinkedObject(client));
    }

    public static String GetPlayersClient() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(AN_UnityBridge.currentActivity);
        PlayersClient client = Games.getPlayersClient(AN_UnityBridge.currentActivity, account);
        return AN_UnityBridge.toJson(new AN_LinkedObject(client));
    }


}
