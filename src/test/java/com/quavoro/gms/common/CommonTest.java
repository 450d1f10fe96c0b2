/*
 * Checks the common helpers: Play Services availability, which depends on whether the services
 * package is installed; the request to make them available, whose result comes through the proxy
 * activity; loading an image into Base64; and how task outcomes turn into error codes or a linked
 * object.
 */
package com.quavoro.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.quavoro.BridgeTest;
import com.quavoro.core.utility.AN_BitmapFactory;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.common.images.AN_ImageManager;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class CommonTest extends BridgeTest {

    /**
     * Registers a package under the Play Services name in Robolectric's package manager, which is
     * all these checks see.
     */
    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(host.getPackageManager()).installPackage(info);
    }

    @Test
    public void availabilityFollowsThePlayServicesPackage() {
        // The test expects 1 without the package and 0 once it is installed.
        assertEquals(1, AN_GoogleApiAvailability.IsGooglePlayServicesAvailable());
        installPlayServices();
        assertEquals(0, AN_GoogleApiAvailability.IsGooglePlayServicesAvailable());
    }

    @Test
    public void makeAvailableRunsThroughTheProxy() {
        // No screen is answered here: creating the proxy is enough for the result to arrive.
        AN_GoogleApiAvailability.MakeGooglePlayServicesAvailable(callback);
        startProxy();
        assertEquals(1, errorCode(result()));

        installPlayServices();
        AN_GoogleApiAvailability.MakeGooglePlayServicesAvailable(callback);
        startProxy();
        assertFalse(result().has("m_error"));
    }

    @Test
    public void loadImageSendsItAsBase64() throws Exception {
        // A 4 by 3 image with one opaque green pixel at (2, 1), written as PNG to the cache
        // directory.
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        image.setPixel(2, 1, 0xff00ff00);
        File file = new File(host.getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        AN_ImageManager.LoadImage(Uri.fromFile(file).toString(), callback);
        // Decodes the Base64 back to a bitmap; the width and that pixel must survive the round
        // trip.
        Bitmap loaded = AN_BitmapFactory.Decode(result().get("m_imageBase64").getAsString());
        assertEquals(4, loaded.getWidth());
        assertEquals(0xff00ff00, loaded.getPixel(2, 1));

        AN_ImageManager.LoadImage(Uri.fromFile(new File(host.getCacheDir(), "missing.png")).toString(), callback);
        JsonObject failed = result();
        assertEquals(100, errorCode(failed));
        // Gson leaves null fields out by default, so a failed load has no m_imageBase64 key at
        // all.
        assertFalse(failed.has("m_imageBase64"));
    }

    @Test
    public void taskResultErrorCodes() {
        // An ApiException gives its status code as the error code, here 7, and its own message
        // text, "7: network".
        JsonObject api = json(AN_UnityBridge.toJson(new AN_TaskResult(Tasks.forException(new ApiException(new Status(7, "network"))))));
        assertEquals(7, errorCode(api));
        assertEquals("7: network", api.getAsJsonObject("m_error").get("m_message").getAsString());

        // Any other exception gives code 2 and the exception's message.
        JsonObject other = json(AN_UnityBridge.toJson(new AN_TaskResult(Tasks.forException(new IllegalStateException("broken")))));
        assertEquals(2, errorCode(other));
        assertEquals("broken", other.getAsJsonObject("m_error").get("m_message").getAsString());

        // A cancelled task gives code 1, and a successful one has no m_error.
        assertEquals(1, errorCode(json(AN_UnityBridge.toJson(new AN_TaskResult(Tasks.forCanceled())))));
        assertFalse(json(AN_UnityBridge.toJson(new AN_TaskResult(Tasks.forResult("done")))).has("m_error"));
    }

    @Test
    public void linkedResultUnwrapsAnnotatedData() {
        // The stored object is the value inside the AnnotatedData, not the wrapper itself.
        JsonObject result = json(AN_UnityBridge.toJson(new AN_LinkedObjectResult(Tasks.forResult(new AnnotatedData<>("inner")))));
        assertEquals("inner", AN_HashStorage.get(linked(result)));
    }
}
