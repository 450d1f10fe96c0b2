/*
 * Base for the bridge tests: before each test it builds a plain host activity, sets it as the
 * bridge's current activity, and collects every callback's JSON in a list. A test calls the
 * bridge, answers any screen through startProxy or answerScreen, then takes exactly one result
 * with result(). signIn folds options, client, sign-in and the chooser answer into one step for
 * tests that only need a signed-in account.
 */
package com.quavoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignIn;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignInClient;
import com.quavoro.gms.auth.api.signin.AN_GoogleSignInOptionsBuilder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Plays Unity's part: the game's activity, a callback that collects JSON, and the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTest {

    private static int accounts;
    private final ArrayList<String> results = new ArrayList<>();
    /**
     * Each callback's JSON is appended here and taken in arrival order by result().
     */
    protected final AN_CallbackJsonHandler callback = results::add;
    protected Activity host;

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Bridge calls start the proxy from this activity, so it is set again before each test.
        AN_UnityBridge.currentActivity = host;
    }

    /** Runs what the main looper holds, then returns the one callback's JSON. */
    protected JsonObject result() {
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback must have come since the last result(); removing it means the next
        // check counts only new ones.
        assertEquals(1, results.size());
        return JsonParser.parseString(results.remove(0)).getAsJsonObject();
    }

    protected static JsonObject json(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    protected static int handle(String linkedJson) {
        return json(linkedJson).get("m_hashCode").getAsInt();
    }

    protected static int linked(JsonObject result) {
        return result.getAsJsonObject("m_linkedObject").get("m_hashCode").getAsInt();
    }

    protected static int errorCode(JsonObject result) {
        return result.getAsJsonObject("m_error").get("m_code").getAsInt();
    }

    /** Creates the proxy activity from the intent the host started, as Android would. */
    protected AN_ProxyActivity startProxy() {
        // Idles first, so a proxy start posted to the main looper has happened before the host's
        // started intent is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(AN_ProxyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Answers the screen that the proxy starts with the given result; returns the screen's intent. */
    protected Intent answerScreen(int resultCode, Intent data) {
        AN_ProxyActivity proxy = startProxy();
        // The proxy's onCreate started this screen for a result; receiveResult delivers the answer
        // to its onActivityResult.
        ShadowActivity.IntentForResult screen = shadowOf(proxy).getNextStartedActivityForResult();
        shadowOf(proxy).receiveResult(screen.intent, resultCode, data);
        assertTrue(proxy.isFinishing());
        return screen.intent;
    }

    protected static String newAccountName() {
        return "player" + (++accounts) + "@example.com";
    }

    protected static Intent chosenAccount(String name) {
        return new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name);
    }

    /** Signs a new account in through the bridge; returns the sign-in client's handle. */
    protected int signIn(int defaultOptionSet) {
        int options = handle(AN_GoogleSignInOptionsBuilder.Build(AN_GoogleSignInOptionsBuilder.Create(defaultOptionSet)));
        int client = handle(AN_GoogleSignIn.GetClient(options));
        AN_GoogleSignInClient.SignIn(client, callback);
        answerScreen(Activity.RESULT_OK, chosenAccount(newAccountName()));
        // linked throws if the result has no account, so a failed sign-in stops the test here.
        linked(result());
        return client;
    }
}
