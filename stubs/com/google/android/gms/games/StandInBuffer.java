// Stand-in for Google Play services (see README): the data buffers, as plain lists.
package com.google.android.gms.games;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StandInBuffer<T> implements Iterable<T> {

    private final ArrayList<T> items;

    protected StandInBuffer(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    public void release() {
        items.clear();
    }
}
