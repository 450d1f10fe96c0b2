/*
 * Runs sign-out, access revocation, silent sign-in and interactive sign-in on a GoogleSignInClient
 * that is looked up by handle in AN_HashStorage. Each outcome is reported asynchronously to an
 * AN_CallbackJsonHandler through AN_UnityBridge.sendCallback. Sign-out and revocation report a
 * plain SA_Result. Both sign-in paths end in sendSignInResult, which turns the account task into
 * an AN_LinkedObjectResult carrying either the account or the ApiException status. Interactive
 * sign-in goes through AN_ProxyActivity, so the sign-in intent's result returns to a callback
 * here.
 */
package com.quavoro.gms.auth.api.signin;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quavoro.core.interfaces.AN_ActivityResultCallback;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.templates.SA_Result;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_Logger;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.common.AN_LinkedObjectResult;

public class AN_GoogleSignInClient {

    public static void SignOut(final int sicHandle, final AN_CallbackJsonHandler callback) {


        GoogleSignInClient googleSignInClient = (GoogleSignInClient) AN_HashStorage.get(sicHandle);


        AN_Logger.Log("Extra debug:  googleSignInClient.signOut");
        Task<Void> task = googleSignInClient.signOut();


        // The listener sends a new, empty SA_Result without checking whether the task succeeded or
        // holds an exception.
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                SA_Result result = new SA_Result();
                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }

    public static void RevokeAccess(final int sicHandle, final AN_CallbackJsonHandler callback) {

        GoogleSignInClient googleSignInClient = (GoogleSignInClient) AN_HashStorage.get(sicHandle);


        AN_Logger.Log("Extra debug:  googleSignInClient.revokeAccess");
        Task<Void> task = googleSignInClient.revokeAccess();


        // As with sign-out, the callback gets an empty SA_Result whatever the revocation task's
        // outcome.
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                SA_Result result = new SA_Result();
                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }


    public static void SilentSignIn(final int sicHandle, final AN_CallbackJsonHandler callback) {
        AN_Logger.Log("Performing silent sign-in. ypi");
        GoogleSignInClient googleSignInClient = (GoogleSignInClient) AN_HashStorage.get(sicHandle);

        Task<GoogleSignInAccount> task = googleSignInClient.silentSignIn();
        // silentSignIn can return a task that has already completed, for example when a cached
        // account is still valid; in that case the result is sent right away. A task that has
        // already failed also takes the listener path, and because Tasks runs listeners added
        // after completion, the failure still reaches the callback.
        if (task.isSuccessful()) {
            // There's immediate result available.
            sendSignInResult(task, callback);
        } else {
            // There's no immediate result ready, waits for the async callback.
            task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                    sendSignInResult(task, callback);
                }
            });
        }
    }

    public static void SignIn(final int sicHandle, final AN_CallbackJsonHandler callback) {

        AN_Logger.Log("Performing interactive sign-in.");
        GoogleSignInClient googleSignInClient = (GoogleSignInClient) AN_HashStorage.get(sicHandle);
        Intent signInIntent = googleSignInClient.getSignInIntent();

        // requestCode and resultCode are not inspected. getSignedInAccountFromIntent reads the
        // outcome from the returned data, so a cancelled or failed sign-in arrives as a failed
        // task carrying an ApiException.
        AN_ProxyActivity.startForResult(signInIntent, new AN_ActivityResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                sendSignInResult(task, callback);


            }
        });
    }

    /**
     * getResult(ApiException.class) rethrows the task's ApiException. The catch then builds the
     * error result through the ApiException constructor, which keeps the status code together with
     * its CommonStatusCodes name. A successful task yields a result linking the account object.
     */
    private static void sendSignInResult(@NonNull Task<GoogleSignInAccount> task, AN_CallbackJsonHandler cb) {

        AN_LinkedObjectResult result;

        GoogleSignInAccount account;
        try {
            account = task.getResult(ApiException.class);

            AN_Logger.Log("Printing full account info: " + AN_UnityBridge.toJson(account));
            AN_Logger.Log("account.getId(): " + account.getId());
            AN_Logger.Log("account.getDisplayName(): " + account.getDisplayName());
            AN_Logger.Log("account.getEmail(): " + account.getEmail());
            result = new AN_LinkedObjectResult(account);
        } catch (ApiException e) {
            result = new AN_LinkedObjectResult(e);
        }
        AN_UnityBridge.sendCallback(cb, result);

    }
}
