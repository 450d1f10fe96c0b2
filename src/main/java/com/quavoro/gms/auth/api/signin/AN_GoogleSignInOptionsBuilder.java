/*
 * Builds GoogleSignInOptions step by step across separate calls. Create stores a
 * GoogleSignInOptions.Builder in AN_HashStorage and returns its handle. Each Request method looks
 * up that builder and adds one requirement to it. Build produces the options and returns them as
 * AN_LinkedObject JSON. Calls must follow this order, because every Request method and Build cast
 * the object stored under the handle to a builder.
 */
package com.quavoro.gms.auth.api.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.quavoro.core.templates.AN_LinkedObject;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_Logger;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.common.AN_Scope;

public class AN_GoogleSignInOptionsBuilder {

    public static int Create(int defaultOptionSet) {

        GoogleSignInOptions.Builder builder = null;

        // 100 starts from the games sign-in preset and 101 from the standard sign-in preset. Any
        // other value, such as 0, falls through to an empty builder with no preset.
        if (defaultOptionSet == 100) {
            builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
            AN_Logger.Log("DEFAULT_GAMES_SIGN_IN builder created");
        }

        if (defaultOptionSet == 101) {
            builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        }

        if (builder == null) {
            builder = new GoogleSignInOptions.Builder();
        }


        // The returned int is the only way later calls can reach this builder, so the caller must
        // keep it until Build.
        return AN_HashStorage.add(builder);
    }


    public static void RequestEmail(int gsobHandle) {
        GoogleSignInOptions.Builder gsob = (GoogleSignInOptions.Builder) AN_HashStorage.get(gsobHandle);
        gsob.requestEmail();
    }

    public static void RequestId(int gsobHandle) {
        GoogleSignInOptions.Builder gsob = (GoogleSignInOptions.Builder) AN_HashStorage.get(gsobHandle);
        gsob.requestId();
    }

    public static void RequestScope(int gsobHandle, String scopeJson) {
        GoogleSignInOptions.Builder gsob = (GoogleSignInOptions.Builder) AN_HashStorage.get(gsobHandle);

        // scopeJson is deserialized into AN_Scope, whose m_scopeUri becomes the URI of the Play
        // services Scope; each call adds one more scope to the builder.
        AN_Scope scope = AN_UnityBridge.fromJson(scopeJson, AN_Scope.class);

        gsob.requestScopes(scope.GetScope());
    }

    public static void RequestProfile(int gsobHandle) {
        GoogleSignInOptions.Builder gsob = (GoogleSignInOptions.Builder) AN_HashStorage.get(gsobHandle);
        gsob.requestProfile();
    }


    public static void RequestServerAuthCode(int gsobHandle, String serverClientId, boolean forceCodeForRefreshToken) {
        GoogleSignInOptions.Builder gsob = (GoogleSignInOptions.Builder) AN_HashStorage.get(gsobHandle);

        // serverClientId names the backend client that will exchange the auth code. Passing true
        // for forceCodeForRefreshToken asks for a code that can also be exchanged for a refresh
        // token.
        gsob.requestServerAuthCode(serverClientId, forceCodeForRefreshToken);
    }

    public static void RequestIdToken(int gsobHandle, String serverClientId) {
        GoogleSignInOptions.Builder gsob = (GoogleSignInOptions.Builder) AN_HashStorage.get(gsobHandle);

        gsob.requestIdToken(serverClientId);
    }


    public static String Build(int gsobHandle) {
        GoogleSignInOptions.Builder gsob = (GoogleSignInOptions.Builder) AN_HashStorage.get(gsobHandle);

        // build() is called on each Build, so calling Build again after more Request calls
        // produces options that include the newer requirements.
        AN_LinkedObject linkedObject = new AN_LinkedObject(gsob.build());
        String json = linkedObject.toJson();
        AN_Logger.Log("AN_GoogleSignInOptionsBuilder: " + json);

        return json;
    }


}
