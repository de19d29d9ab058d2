package com.google.android.gms.common.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * A set backed by an array map that stores each element as both key and value.
 */
@Deprecated
public final class zza<E> extends AbstractSet<E> {

    private final ArrayMap<E, E> map;

    /**
     * Constructs a new empty set.
     */
    public zza() {
        map = new ArrayMap<E, E>();
    }

    /**
     * Constructs a new empty set with the given initial capacity.
     *
     * @param initialCapacity  the initial capacity of the backing map
     */
    public zza(int initialCapacity) {
        map = new ArrayMap<E, E>(initialCapacity);
    }

    @Override
    public final boolean add(E object) {
        // Checking first keeps an existing entry in place, so adding a duplicate leaves the set
        // unchanged and returns false.
        if (map.containsKey(object)) {
            return false;
        } else {
            map.put(object, object);
            return true;
        }
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        // Two sets of this type merge map to map in one call; whether anything was added is read
        // from the size growing.
        if (collection instanceof zza) {
            zza<? extends E> otherSet = (zza<? extends E>) collection;
            int previousSize = size();
            map.putAll((SimpleArrayMap<? extends E, ? extends E>) otherSet.map);
            return size() > previousSize;
        }
        // Any other collection goes through the element-by-element add, which reports true if at
        // least one element was new.
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return map.containsKey(object);
    }

    @Override
    public final Iterator<E> iterator() {
        // Elements are the map's keys, so iteration order and removal through the iterator follow
        // the backing map's key set.
        return map.keySet().iterator();
    }

    @Override
    public final boolean remove(Object object) {
        // remove reports false for an absent element and leaves the map untouched.
        if (map.containsKey(object)) {
            map.remove(object);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int size() {
        return map.size();
    }
}
