package com.quavoro.core.interfaces;

/**
 * Implemented on the Unity side; receives the JSON of an SA_Result.
 */
public interface AN_CallbackJsonHandler {
    void OnResult(String json);
}
