package com.quavoro.core.utility;

import java.util.HashMap;

/**
 * Objects that Unity refers to by integer handle. Every add gives a new handle, even for an object
 * that is already stored.
 */
public class AN_HashStorage {

    private static final HashMap<Integer, Object> Objects = new HashMap<>();
    private static int LastHandle = 0;

    public static synchronized int add(Object obj) {
        LastHandle++;
        Objects.put(LastHandle, obj);
        return LastHandle;
    }

    public static synchronized Object get(int handle) {
        return Objects.get(handle);
    }

    public static synchronized void Dispose(int handle) {
        Objects.remove(handle);
    }
}
