/*
 * Checks the games entry points: after sign-in, each client getter returns a handle to the
 * matching library client. Popup view and gravity set through the bridge reach the games client.
 * The current player belongs to the signed-in account, and a player without images reports false
 * flags and empty image URIs.
 */
package com.quavoro.gms.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.SnapshotsClient;
import com.quavoro.BridgeTest;
import com.quavoro.core.templates.AN_LinkedObject;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignIn;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignInAccount;
import com.quavoro.gms.games.leaderboards.AN_LeaderboardsClient;
import com.quavoro.gms.games.leaderboards.AN_ScoreSubmissionData;

import org.junit.Test;

import java.lang.reflect.Field;

public class GamesTest extends BridgeTest {

    @Test
    public void clientsAreHandedOutAsLinkedObjects() {
        // Signs in with set 100, the games preset, before any client is asked for.
        signIn(100);
        assertTrue(AN_HashStorage.get(handle(AN_Games.GetGamesClient())) instanceof GamesClient);
        assertTrue(AN_HashStorage.get(handle(AN_Games.GetAchievementsClient())) instanceof AchievementsClient);
        assertTrue(AN_HashStorage.get(handle(AN_Games.GetLeaderboardsClient())) instanceof LeaderboardsClient);
        assertTrue(AN_HashStorage.get(handle(AN_Games.GetSnapshotsClient())) instanceof SnapshotsClient);
        assertTrue(AN_HashStorage.get(handle(AN_Games.GetPlayersClient())) instanceof PlayersClient);
    }

    @Test
    public void popupsGoToTheLinkedActivitysRootView() throws Exception {
        int client = handle(AN_Games.GetGamesClient());
        // Passes the host activity as linked JSON, so the bridge reads the activity back from its
        // handle.
        AN_GamesClient.SetViewForPopups(client, new AN_LinkedObject(host).toJson());
        AN_GamesClient.SetGravityForPopups(client, Gravity.TOP);

        GamesClient games = (GamesClient) AN_HashStorage.get(client);
        // The popup view must be the root of the host window's decor view, not the activity
        // itself.
        assertSame(host.getWindow().getDecorView().getRootView(), field(games, "viewForPopups"));
        assertEquals(Gravity.TOP, field(games, "gravityForPopups"));
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField finds only fields declared on the runtime class itself, so this relies
        // on the client's concrete class declaring them.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void currentPlayerIsTheSignedInAccounts() {
        signIn(101);
        String displayName = AN_GoogleSignInAccount.GetDisplayName(handle(AN_GoogleSignIn.GetLastSignedInAccount()));

        AN_PlayersClient.GetCurrentPlayer(handle(AN_Games.GetPlayersClient()), callback);
        int player = linked(result());
        assertEquals(displayName, AN_Player.GetDisplayName(player));
        // A submitted score reports the player id it was filed under; a null score tag is
        // accepted.
        AN_LeaderboardsClient.SubmitScoreImmediate(handle(AN_Games.GetLeaderboardsClient()), "leaderboard_high_score", 1, null, callback);
        assertEquals(AN_ScoreSubmissionData.GetPlayerId(linked(result())), AN_Player.GetPlayerId(player));
        // A player without images reports false for both flags and empty strings for both URIs.
        assertFalse(AN_Player.HasIconImage(player));
        assertFalse(AN_Player.HasHiResImage(player));
        assertEquals("", AN_Player.GetIconImageUri(player));
        assertEquals("", AN_Player.GetHiResImageUri(player));
    }
}
