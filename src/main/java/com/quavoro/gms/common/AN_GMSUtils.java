/*
 * Converts a finished Task into a result object and sends it to a callback through AN_UnityBridge.
 * The result is either a linked object wrapping the task's result or a plain success/error result.
 */
package com.quavoro.gms.common;

import com.google.android.gms.tasks.Task;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_UnityBridge;

public class AN_GMSUtils {
    public static void sendLinkedTaskResult(Task task, AN_CallbackJsonHandler handler) {

        AN_LinkedObjectResult result;
        try {
            // If building the linked result throws, that exception becomes the error instead, so
            // the handler still receives exactly one callback.
            result = new AN_LinkedObjectResult(task);
        } catch (Exception e) {
            result = new AN_LinkedObjectResult(e);
        }

        AN_UnityBridge.sendCallback(handler, result);
    }


    public static void sendTaskResult(Task task, AN_CallbackJsonHandler handler) {

        AN_TaskResult result = new AN_TaskResult(task);
        AN_UnityBridge.sendCallback(handler, result);
    }
}
