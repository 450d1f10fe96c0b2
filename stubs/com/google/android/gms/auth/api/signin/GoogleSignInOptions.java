// Stand-in for Google Play services (see README): the options remember what was requested.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new Builder().requestScopes(new Scope("https://www.googleapis.com/auth/games_lite")).build();

    boolean id;
    boolean email;
    boolean profile;
    ArrayList<Scope> scopes = new ArrayList<>();
    String serverAuthCodeClientId;
    boolean forceCodeForRefreshToken;
    String idTokenClientId;

    private GoogleSignInOptions() {
    }

    private GoogleSignInOptions(GoogleSignInOptions from) {
        id = from.id;
        email = from.email;
        profile = from.profile;
        scopes = new ArrayList<>(from.scopes);
        serverAuthCodeClientId = from.serverAuthCodeClientId;
        forceCodeForRefreshToken = from.forceCodeForRefreshToken;
        idTokenClientId = from.idTokenClientId;
    }

    public static final class Builder {

        private final GoogleSignInOptions options;

        public Builder() {
            options = new GoogleSignInOptions();
        }

        public Builder(GoogleSignInOptions from) {
            options = new GoogleSignInOptions(from);
        }

        public Builder requestId() {
            options.id = true;
            return this;
        }

        public Builder requestEmail() {
            options.email = true;
            return this;
        }

        public Builder requestProfile() {
            options.profile = true;
            return this;
        }

        /**
         * This stub takes exactly one scope per call, unlike Play services, whose requestScopes
         * also accepts further scopes as varargs.
         */
        public Builder requestScopes(Scope scope) {
            options.scopes.add(scope);
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
            options.serverAuthCodeClientId = serverClientId;
            options.forceCodeForRefreshToken = forceCodeForRefreshToken;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            options.idTokenClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(options);
        }
    }
}
