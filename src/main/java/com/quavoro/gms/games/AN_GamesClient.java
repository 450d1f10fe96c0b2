/*
 * Configures popup placement for a GamesClient fetched from AN_HashStorage by clientId and cast to
 * its type.
 */
package com.quavoro.gms.games;

import android.view.View;

import com.google.android.gms.games.GamesClient;
import com.quavoro.android.app.AN_Activity;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;

public class AN_GamesClient {

    public static void SetViewForPopups(int clientId, String activityRootLinked) {
        GamesClient client = (GamesClient) AN_HashStorage.get(clientId);
        // The activity arrives as JSON, is deserialized to AN_Activity and converted to an
        // Activity; the root of its window's decor view becomes the popup anchor.
        AN_Activity linkedActivity = AN_UnityBridge.fromJson(activityRootLinked, AN_Activity.class);
        View root = linkedActivity.toActivity().getWindow().getDecorView().getRootView();
        client.setViewForPopups(root);
    }

    public static void SetGravityForPopups(int clientId, int gravity) {
        GamesClient client = (GamesClient) AN_HashStorage.get(clientId);
        client.setGravityForPopups(gravity);

    }
}
