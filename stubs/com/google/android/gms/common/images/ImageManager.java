// Stand-in for Google Play services (see README): loads an image through the ContentResolver.
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

public class ImageManager {

    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }

    private final Context context;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context);
    }

    /** Hands back the image and true, or the placeholder (null when there is none) and false. */
    public void loadImage(OnImageLoadedListener listener, Uri uri, int defaultResId) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Reported as the placeholder below.
        }

        if (bitmap != null) {
            listener.onImageLoaded(uri, new BitmapDrawable(context.getResources(), bitmap), true);
        } else {
            listener.onImageLoaded(uri, defaultResId == 0 ? null : context.getDrawable(defaultResId), false);
        }
    }
}
