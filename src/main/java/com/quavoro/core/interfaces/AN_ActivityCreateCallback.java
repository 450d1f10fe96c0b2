/*
 * Called by the proxy activity from its onCreate, handing over itself.
 */
package com.quavoro.core.interfaces;

public interface AN_ActivityCreateCallback<T> {
    void OnCreate(T activity);
}
