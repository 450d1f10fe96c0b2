/*
 * Starts an asynchronous image load for a URL string and reports the outcome through an
 * AN_ImageLoadedListener bound to the caller's callback.
 */
package com.quavoro.gms.common.images;

import android.net.Uri;

import com.google.android.gms.common.images.ImageManager;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_UnityBridge;

public class AN_ImageManager {


    public static void LoadImage(final String url, final AN_CallbackJsonHandler callback) {
        // The load is posted to the UI thread of AN_UnityBridge.currentActivity rather than run on
        // the calling thread.
        AN_UnityBridge.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadImageInternal(url, callback);
            }
        });

    }

    private static void LoadImageInternal(String url, AN_CallbackJsonHandler callback) {
        Uri uri = Uri.parse(url);
        // The application's icon resource ID is passed to loadImage as the placeholder image.
        int icon = AN_UnityBridge.currentActivity.getApplicationInfo().icon;
        ImageManager imageManager = ImageManager.create(AN_UnityBridge.currentActivity);
        imageManager.loadImage(new AN_ImageLoadedListener(callback), uri, icon);
    }
}
