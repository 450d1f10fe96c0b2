/*
 * Turns a drawable into Base64 of PNG bytes and turns such Base64 back into a bitmap.
 */
package com.quavoro.core.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Images cross the bridge as Base64 of PNG bytes.
 */
public class AN_BitmapFactory {

    public static String EncodeToBase64(Drawable drawable) {
        Bitmap bitmap;
        // A bitmap drawable already holds pixels, so its own bitmap is used as is.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Any other drawable is drawn into a new ARGB_8888 bitmap at its intrinsic size.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect and the pixels decode back
        // unchanged.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return AN_Base64.encode(stream.toByteArray());
    }

    public static Bitmap Decode(String base64) {
        byte[] data = AN_Base64.decode(base64);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
