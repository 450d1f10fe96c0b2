/*
 * Drives the bridge end to end the way a game would: it sets the host activity, signs in through
 * the account chooser, gets the current player, then uses achievements, leaderboards and saved
 * games. Each bridge call hands objects back as integer handles, read from the m_hashCode of
 * linked JSON, and later calls take those handles. A call that needs a screen goes through the
 * proxy activity, which this class builds and answers by hand. Asynchronous results reach the
 * shared callback only once the main looper is idled.
 */
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_Base64;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignIn;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignInAccount;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignInClient;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignInOptionsBuilder;
import com.quavoro.gms.games.AN_Games;
import com.quavoro.gms.games.AN_Player;
import com.quavoro.gms.games.AN_PlayersClient;
import com.quavoro.gms.games.achievements.AN_AchievementsClient;
import com.quavoro.gms.games.leaderboards.AN_LeaderboardScore;
import com.quavoro.gms.games.leaderboards.AN_LeaderboardScoreBuffer;
import com.quavoro.gms.games.leaderboards.AN_LeaderboardScores;
import com.quavoro.gms.games.leaderboards.AN_LeaderboardsClient;
import com.quavoro.gms.games.saves.AN_Snapshot;
import com.quavoro.gms.games.saves.AN_SnapshotsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the Unity host's part, under Robolectric: the game's activity, a callback that prints each
 * result's JSON, and the screens that the proxy activity starts. It calls the bridge as a game
 * would. Run with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /**
     * Holds the JSON of the latest callback, and awaitCallback reads it, so a call that sends no
     * callback leaves the previous result in place.
     */
    private String lastJson;
    private final AN_CallbackJsonHandler callback = json -> {
        System.out.println("callback: " + json);
        lastJson = json;
    };

    /** What Unity does on its main loop: lets the pending callbacks run, and reads the last one. */
    private JsonObject awaitCallback() {
        // Runs what is queued on the main looper, so callbacks posted there have run before
        // lastJson is read.
        shadowOf(Looper.getMainLooper()).idle();
        return JsonParser.parseString(lastJson).getAsJsonObject();
    }

    /**
     * Takes the handle out of linked-object JSON such as {"m_hashCode":5}.
     */
    private static int handle(String linkedJson) {
        return JsonParser.parseString(linkedJson).getAsJsonObject().get("m_hashCode").getAsInt();
    }

    /**
     * Takes the handle of the object that a result carries under m_linkedObject.
     */
    private static int linked(JsonObject result) {
        return result.getAsJsonObject("m_linkedObject").get("m_hashCode").getAsInt();
    }

    /** The player picks an account on the chooser that the proxy activity started. */
    private void chooseAccount(Activity game, String name) {
        // The bridge started the proxy from the game activity; building it from that intent runs
        // its onCreate, which starts the account chooser for a result.
        AN_ProxyActivity proxy = Robolectric.buildActivity(AN_ProxyActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(proxy).getNextStartedActivityForResult();
        // Answering with an account name makes the proxy pass it to the sign-in callback and then
        // finish.
        shadowOf(proxy).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name));
    }

    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Must be set before any bridge call, because the proxy activity is started from this
        // activity.
        AN_UnityBridge.currentActivity = game;

        // SignInTest checks that option set 100 builds the same options as the library's games
        // sign-in default.
        int builder = AN_GoogleSignInOptionsBuilder.Create(100);
        AN_GoogleSignInOptionsBuilder.RequestEmail(builder);
        AN_GoogleSignInOptionsBuilder.RequestProfile(builder);
        // Build and GetClient each return linked JSON, so each is turned into a handle before the
        // next call.
        int signInClient = handle(AN_GoogleSignIn.GetClient(handle(AN_GoogleSignInOptionsBuilder.Build(builder))));
        // Only starts the proxy; nothing reaches the callback until chooseAccount answers the
        // chooser.
        AN_GoogleSignInClient.SignIn(signInClient, callback);
        chooseAccount(game, "ada.lovelace@example.com");
        int account = linked(awaitCallback());
        System.out.println("signed in: " + AN_GoogleSignInAccount.GetEmail(account) + " (" + AN_GoogleSignInAccount.GetDisplayName(account) + ")");

        AN_PlayersClient.GetCurrentPlayer(handle(AN_Games.GetPlayersClient()), callback);
        // The player comes back as a linked object and is read through AN_Player by its handle.
        int player = linked(awaitCallback());
        System.out.println("player: " + AN_Player.GetPlayerId(player) + " " + AN_Player.GetDisplayName(player));

        int achievements = handle(AN_Games.GetAchievementsClient());
        AN_AchievementsClient.IncrementImmediate(achievements, "achievement_collector", 10, callback);
        awaitCallback();
        AN_AchievementsClient.Load(achievements, true, callback);
        awaitCallback();

        int leaderboards = handle(AN_Games.GetLeaderboardsClient());
        AN_LeaderboardsClient.SubmitScoreImmediate(leaderboards, "leaderboard_high_score", 1200, "level 1", callback);
        awaitCallback();
        AN_LeaderboardsClient.LoadTopScores(leaderboards, "leaderboard_high_score", 2, 0, 10, false, callback);
        int scores = linked(awaitCallback());
        System.out.println("leaderboard: " + AN_LeaderboardScores.GetLeaderboard(scores));
        // The scores object gives a buffer handle, and the buffer's page lists each score as
        // linked JSON under m_scores.
        String page = AN_LeaderboardScoreBuffer.GetScores(handle(AN_LeaderboardScores.GetScores(scores)));
        for (JsonElement score : JsonParser.parseString(page).getAsJsonObject().getAsJsonArray("m_scores")) {
            int key = score.getAsJsonObject().get("m_hashCode").getAsInt();
            System.out.println("score: #" + AN_LeaderboardScore.GetDisplayRank(key) + " " + AN_LeaderboardScore.GetScoreHolderDisplayName(key) + " " + AN_LeaderboardScore.GetDisplayScore(key));
        }

        int snapshots = handle(AN_Games.GetSnapshotsClient());
        AN_SnapshotsClient.Open(snapshots, "slot-1", true, 1, callback);
        int snapshot = linked(awaitCallback());
        // Snapshot contents cross the bridge as Base64, which encode writes without line breaks.
        AN_Snapshot.WriteBytes(snapshot, AN_Base64.encode("{\"level\":2}".getBytes()));
        // The metadata change is JSON keyed by the bridge's m_* field names, spelled exactly as
        // here.
        AN_SnapshotsClient.CommitAndClose(snapshots, snapshot, "{\"m_playedTimeMillis\":90000,\"m_describtion\":\"Level 2\"}", callback);
        awaitCallback();
        // Reopens the same slot, then decodes the Base64 that ReadFully returns to print the bytes
        // committed above.
        AN_SnapshotsClient.Open(snapshots, "slot-1", false, 1, callback);
        System.out.println("saved game: " + new String(AN_Base64.decode(AN_Snapshot.ReadFully(linked(awaitCallback())))));
        AN_SnapshotsClient.Load(snapshots, true, callback);
        awaitCallback();
    }
}
