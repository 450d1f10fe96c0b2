package com.quavoro.core.utility;

import android.app.Activity;

import com.google.gson.Gson;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.templates.SA_Result;

/**
 * The host sets currentActivity before it calls the bridge. JSON is read and written by field
 * name, so m_* fields are the keys Unity sees.
 */
public class AN_UnityBridge {

    public static Activity currentActivity;

    private static final Gson Serializer = new Gson();

    public static String toJson(Object obj) {
        return Serializer.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return Serializer.fromJson(json, type);
    }

    public static void sendCallback(AN_CallbackJsonHandler callback, SA_Result result) {
        String json = toJson(result);
        AN_Logger.Log("sendCallback: " + json);
        callback.OnResult(json);
    }
}
