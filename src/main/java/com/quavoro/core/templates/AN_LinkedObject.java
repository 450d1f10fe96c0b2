package com.quavoro.core.templates;

import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;

/**
 * Registers an object in AN_HashStorage; only its handle, m_hashCode, crosses the bridge.
 */
public class AN_LinkedObject {

    private int m_hashCode;

    public AN_LinkedObject(Object obj) {
        m_hashCode = AN_HashStorage.add(obj);
    }

    public String toJson() {
        return AN_UnityBridge.toJson(this);
    }
}
