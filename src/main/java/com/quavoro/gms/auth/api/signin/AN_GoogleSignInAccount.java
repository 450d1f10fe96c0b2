/*
 * Reads single fields from a GoogleSignInAccount stored in AN_HashStorage under an integer handle,
 * with one static getter per field. Every getter maps a null field to an empty string. Callers
 * therefore always get a non-null String, but they cannot tell a missing field from an empty one.
 */
package com.quavoro.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.quavoro.core.utility.AN_HashStorage;

public class AN_GoogleSignInAccount {

    /**
     * Returns the unique ID for the signed-in account.
     */
    public static String GetId(int handle) {
        // The handle must point to a GoogleSignInAccount; any other stored type makes the cast
        // throw ClassCastException.
        GoogleSignInAccount gsa = (GoogleSignInAccount) AN_HashStorage.get(handle);
        String data = gsa.getId();
        return data == null ? "" : data;

    }

    /**
     * The display name of the signed-in user, or an empty string if not available.
     */
    public static String GetDisplayName(int handle) {
        GoogleSignInAccount gsa = (GoogleSignInAccount) AN_HashStorage.get(handle);
        String data = gsa.getDisplayName();
        return data == null ? "" : data;
    }

    public static String GetEmail(int handle) {
        GoogleSignInAccount gsa = (GoogleSignInAccount) AN_HashStorage.get(handle);
        String data = gsa.getEmail();
        return data == null ? "" : data;

    }

    public static String GetGivenName(int handle) {
        GoogleSignInAccount gsa = (GoogleSignInAccount) AN_HashStorage.get(handle);
        String data = gsa.getGivenName();
        return data == null ? "" : data;
    }

    /**
     * Returns the photo URL, or an empty string if not available.
     */
    public static String GetPhotoUrl(int handle) {
        GoogleSignInAccount gsa = (GoogleSignInAccount) AN_HashStorage.get(handle);
        Uri data = gsa.getPhotoUrl();
        // The Uri is converted with toString, so the caller receives the full URL text instead of
        // an object.
        return data == null ? "" : data.toString();
    }

    public static String GetServerAuthCode(int handle) {
        GoogleSignInAccount gsa = (GoogleSignInAccount) AN_HashStorage.get(handle);
        // The account has a server auth code only when the options asked for one through
        // RequestServerAuthCode; otherwise this returns an empty string.
        String data = gsa.getServerAuthCode();
        return data == null ? "" : data;
    }


    public static String GetIdToken(int handle) {
        GoogleSignInAccount gsa = (GoogleSignInAccount) AN_HashStorage.get(handle);
        // The account has an ID token only when the options asked for one through RequestIdToken;
        // otherwise this returns an empty string.
        String data = gsa.getIdToken();
        return data == null ? "" : data;
    }

}
