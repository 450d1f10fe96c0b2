package com.quavoro.android.app;

import android.app.Activity;

import com.quavoro.core.utility.AN_HashStorage;

/**
 * Read from the JSON of a linked Activity; m_hashCode is its AN_HashStorage handle.
 */
public class AN_Activity {

    private int m_hashCode;

    public Activity toActivity() {
        return (Activity) AN_HashStorage.get(m_hashCode);
    }
}
