/*
 * Turns stored sign-in options into a GoogleSignInClient and looks up the last signed-in account,
 * returning each as the JSON of an AN_LinkedObject wrapper. The options are read from
 * AN_HashStorage by handle, so they must have been built and stored before GetClient is called.
 * Both methods use AN_UnityBridge.currentActivity as their context.
 */
package com.quavoro.gms.auth.api.signin;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.quavoro.core.templates.AN_LinkedObject;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_Logger;
import com.quavoro.core.utility.AN_UnityBridge;

public class AN_GoogleSignIn {

    /**
     * Creates a GoogleSignInClient from the stored GoogleSignInOptions.
     *
     * @param optionsHandle handle of the stored GoogleSignInOptions
     * @return JSON of the linked client object
     */
    public static String GetClient(int optionsHandle) {
        // The handle must refer to a GoogleSignInOptions object; if the stored object is of
        // another type, the cast throws ClassCastException.
        GoogleSignInOptions options = (GoogleSignInOptions) AN_HashStorage.get(optionsHandle);


        AN_Logger.Log("Making the GoogleSignInClient with options: " + AN_UnityBridge.toJson(options));
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(AN_UnityBridge.currentActivity, options);

        String signature = AN_UnityBridge.toJson(new AN_LinkedObject(googleSignInClient));
        AN_Logger.Log("Client signature: " + signature);

        return signature;

    }

    /**
     * Returns an empty string rather than JSON when no account is signed in, so callers must check
     * for it before parsing.
     */
    public static String GetLastSignedInAccount() {


        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(AN_UnityBridge.currentActivity);
        if (account == null) {
            return "";
        }

        AN_LinkedObject linkedObject = new AN_LinkedObject(account);
        return linkedObject.toJson();
    }

}
