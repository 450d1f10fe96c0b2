// Stand-in for Google Play services (see README): an account made from the name that the account
// chooser returned, with only the fields that the options requested.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInAccount {

    private final String accountName;
    private final String id;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String serverAuthCode;
    private final String idToken;

    GoogleSignInAccount(String name, GoogleSignInOptions options) {
        accountName = name;
        String subject = Long.toString(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
        String localPart = name.split("@")[0];

        id = options.id ? subject : null;
        email = options.email ? name : null;
        displayName = options.profile ? localPart : null;
        givenName = options.profile ? localPart.split("[._]")[0] : null;
        serverAuthCode = options.serverAuthCodeClientId != null ? UUID.randomUUID().toString() : null;
        // An unsigned token that names its audience and subject.
        idToken = options.idTokenClientId != null
                ? encode("{\"alg\":\"none\"}") + "." + encode("{\"aud\":\"" + options.idTokenClientId + "\",\"sub\":\"" + subject + "\"}") + "."
                : null;
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public Account getAccount() {
        return new Account(accountName, "com.google");
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    /** No photo is known for an account named on this device. */
    public Uri getPhotoUrl() {
        return null;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public String getIdToken() {
        return idToken;
    }
}
