/*
 * Encodes without line breaks; decoding with DEFAULT flags also accepts wrapped input.
 */
package com.quavoro.core.utility;

import android.util.Base64;

public class AN_Base64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
