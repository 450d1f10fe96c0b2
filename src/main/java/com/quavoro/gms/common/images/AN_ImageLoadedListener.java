/*
 * Receives image-load notifications from the Play services ImageManager and turns each one into an
 * AN_ImageLoadResult sent to the stored callback through AN_UnityBridge. Each listener adds itself
 * to a static list when constructed and removes itself after sending, so the list holds a strong
 * reference to it while its load is pending.
 */
package com.quavoro.gms.common.images;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.common.images.ImageManager;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_BitmapFactory;
import com.quavoro.core.utility.AN_Logger;
import com.quavoro.core.utility.AN_UnityBridge;

import java.util.ArrayList;

public class AN_ImageLoadedListener implements ImageManager.OnImageLoadedListener {

    // Keeps listeners alive until their image has been delivered
    private static ArrayList<AN_ImageLoadedListener> Listeners = new ArrayList<>();

    private AN_CallbackJsonHandler m_callback;

    public AN_ImageLoadedListener(AN_CallbackJsonHandler callback) {
        m_callback = callback;
        Listeners.add(this);
    }

    @Override
    public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {

        AN_ImageLoadResult result;

        // A false flag means the drawable handed over is not the requested image, so error code
        // 100 is reported instead of encoding it.
        if (isRequestedDrawable) {
            String b64Image = AN_BitmapFactory.EncodeToBase64(drawable);
            result = new AN_ImageLoadResult(b64Image);
        } else {
            result = new AN_ImageLoadResult(100, "Failed to load image by provide url");
        }

        AN_Logger.Log("cllback for ");

        AN_UnityBridge.sendCallback(m_callback, result);
        Listeners.remove(this);

    }
}
