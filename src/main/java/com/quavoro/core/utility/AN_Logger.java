/*
 * Writes bridge messages to logcat at debug level under one tag.
 */
package com.quavoro.core.utility;

import android.util.Log;

public class AN_Logger {

    private static final String TAG = "AN_Logger";

    public static void Log(String message) {
        Log.d(TAG, message);
    }
}
