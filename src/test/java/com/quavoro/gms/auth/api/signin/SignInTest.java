/*
 * Checks sign-in through the bridge. Requested options show up in the signed-in account, and each
 * default option set matches a different library preset. Fields that were not requested come back
 * as empty strings. Cancelling the chooser, silent sign-in, sign-out and revoke each give the
 * expected result or error code.
 */
package com.quavoro.gms.auth.api.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.JsonObject;
import com.quavoro.BridgeTest;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;

import org.junit.Test;

public class SignInTest extends BridgeTest {

    @Test
    public void requestedOptionsFillTheSignedInAccount() {
        int builder = AN_GoogleSignInOptionsBuilder.Create(7);
        AN_GoogleSignInOptionsBuilder.RequestEmail(builder);
        AN_GoogleSignInOptionsBuilder.RequestId(builder);
        AN_GoogleSignInOptionsBuilder.RequestProfile(builder);
        // A scope is passed as JSON whose m_scopeUri holds the scope's address.
        AN_GoogleSignInOptionsBuilder.RequestScope(builder, "{\"m_scopeUri\":\"https://www.googleapis.com/auth/drive.appdata\"}");
        AN_GoogleSignInOptionsBuilder.RequestServerAuthCode(builder, "server-client", false);
        AN_GoogleSignInOptionsBuilder.RequestIdToken(builder, "server-client");
        String client = AN_GoogleSignIn.GetClient(handle(AN_GoogleSignInOptionsBuilder.Build(builder)));
        // The client handle resolves to the library's own sign-in client object.
        assertTrue(AN_HashStorage.get(handle(client)) instanceof GoogleSignInClient);

        AN_GoogleSignInClient.SignIn(handle(client), callback);
        Intent screen = answerScreen(Activity.RESULT_OK, chosenAccount("jane.doe@example.com"));
        // The screen that the proxy started is the account chooser, and its answer carries the
        // chosen account name.
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", screen.getComponent().getClassName());
        int account = linked(result());

        assertEquals("jane.doe@example.com", AN_GoogleSignInAccount.GetEmail(account));
        // The test expects the display name to be the part of the address before the @, and the
        // given name the first dot-separated piece of it.
        assertEquals("jane.doe", AN_GoogleSignInAccount.GetDisplayName(account));
        assertEquals("jane", AN_GoogleSignInAccount.GetGivenName(account));
        assertFalse(AN_GoogleSignInAccount.GetId(account).isEmpty());
        assertFalse(AN_GoogleSignInAccount.GetServerAuthCode(account).isEmpty());
        assertFalse(AN_GoogleSignInAccount.GetIdToken(account).isEmpty());
        // A missing photo comes back as an empty string, not as null.
        assertEquals("", AN_GoogleSignInAccount.GetPhotoUrl(account));
    }

    @Test
    public void createStartsFromTheDefaultOptionSet() {
        String games = AN_UnityBridge.toJson(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        String signIn = AN_UnityBridge.toJson(GoogleSignInOptions.DEFAULT_SIGN_IN);
        String empty = AN_UnityBridge.toJson(new GoogleSignInOptions.Builder().build());
        // The three presets must serialize differently, or the checks below could not tell the
        // sets apart.
        assertFalse(games.equals(signIn) || games.equals(empty) || signIn.equals(empty));

        // Option sets 100, 101 and 102 must build the games preset, the plain sign-in preset and
        // an empty builder's options.
        assertEquals(games, builtOptions(100));
        assertEquals(signIn, builtOptions(101));
        assertEquals(empty, builtOptions(102));
    }

    private static String builtOptions(int defaultOptionSet) {
        int options = handle(AN_GoogleSignInOptionsBuilder.Build(AN_GoogleSignInOptionsBuilder.Create(defaultOptionSet)));
        // Compares the stored options through their Gson JSON, the same form the presets were
        // turned into.
        return AN_UnityBridge.toJson(AN_HashStorage.get(options));
    }

    @Test
    public void fieldsNotRequestedAreEmpty() {
        // Set 101 asks for no email or tokens, so the test expects only the id and display name to
        // be filled in.
        signIn(101);
        int account = handle(AN_GoogleSignIn.GetLastSignedInAccount());
        assertFalse(AN_GoogleSignInAccount.GetId(account).isEmpty());
        assertFalse(AN_GoogleSignInAccount.GetDisplayName(account).isEmpty());
        assertEquals("", AN_GoogleSignInAccount.GetEmail(account));
        assertEquals("", AN_GoogleSignInAccount.GetServerAuthCode(account));
        assertEquals("", AN_GoogleSignInAccount.GetIdToken(account));
    }

    @Test
    public void closedChooserCancelsSignIn() {
        int client = handle(AN_GoogleSignIn.GetClient(handle(AN_GoogleSignInOptionsBuilder.Build(AN_GoogleSignInOptionsBuilder.Create(101)))));
        AN_GoogleSignInClient.SignIn(client, callback);
        answerScreen(Activity.RESULT_CANCELED, null);
        // The test expects error code 12501 when the chooser is closed without an account.
        assertEquals(12501, errorCode(result()));
    }

    @Test
    public void silentSignInGivesTheLastAccount() {
        int client = signIn(101);
        // GetLastSignedInAccount returns linked JSON for the account that signIn just added.
        String id = AN_GoogleSignInAccount.GetId(handle(AN_GoogleSignIn.GetLastSignedInAccount()));

        AN_GoogleSignInClient.SilentSignIn(client, callback);
        // A silent sign-in must return the account signed in before, with no screen to answer.
        assertEquals(id, AN_GoogleSignInAccount.GetId(linked(result())));
    }

    @Test
    public void signOutAndRevokeForgetTheAccount() {
        int client = signIn(101);
        AN_GoogleSignInClient.SignOut(client, callback);
        assertFalse(result().has("m_error"));
        // With no account signed in, GetLastSignedInAccount returns an empty string instead of
        // linked JSON.
        assertEquals("", AN_GoogleSignIn.GetLastSignedInAccount());

        // Signs a new account in after the sign-out, so that revoke has an account to drop; revoke
        // then runs on the first client.
        signIn(101);
        AN_GoogleSignInClient.RevokeAccess(client, callback);
        assertFalse(result().has("m_error"));
        assertEquals("", AN_GoogleSignIn.GetLastSignedInAccount());

        AN_GoogleSignInClient.SilentSignIn(client, callback);
        JsonObject silent = result();
        // After revoke, silent sign-in fails with code 4 and the result carries no linked object.
        assertEquals(4, errorCode(silent));
        assertFalse(silent.has("m_linkedObject"));
    }
}
