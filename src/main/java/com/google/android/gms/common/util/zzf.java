/*
 * Builds small read-only maps and sets from fixed arguments or a varargs array, choosing the
 * backing collection by size. Each builder fills a mutable collection from newMap or newSet and
 * then wraps it with Collections.unmodifiableMap or unmodifiableSet, so callers only get a
 * read-only view. Duplicate keys or elements collapse as in any map or set, and for maps the later
 * value wins.
 */
package com.google.android.gms.common.util;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Helpers that create small unmodifiable maps and sets.
 */
public final class zzf {

    /**
     * If k1 equals k2, the second put replaces the first, so the result holds one entry mapped to
     * v2.
     */
    public static <K, V> Map<K, V> zza(K k1, V v1, K k2, V v2) {
        Map<K, V> map = newMap(2, false);
        map.put(k1, v1);
        map.put(k2, v2);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> zza(
            K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map<K, V> map = newMap(6, false);
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        map.put(k5, v5);
        map.put(k6, v6);
        return Collections.unmodifiableMap(map);
    }

    public static <T> Set<T> zza(T t1, T t2, T t3) {
        Set<T> set = newSet(3, false);
        set.add(t1);
        set.add(t2);
        set.add(t3);
        return Collections.unmodifiableSet(set);
    }

    /**
     * Lengths 0 and 1 return the shared empty and singleton sets from Collections. Lengths 2 to 4
     * fill an array-backed set one element at a time. Any other length falls through to the
     * general path; for example, five elements reach newSet(5, false) and then Collections.addAll.
     */
    public static <T> Set<T> zzb(T... elements) {
        switch (elements.length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(elements[0]);
            case 2: {
                Set<T> set = newSet(2, false);
                set.add(elements[0]);
                set.add(elements[1]);
                return Collections.unmodifiableSet(set);
            }
            case 3:
                return zza(elements[0], elements[1], elements[2]);
            case 4: {
                Set<T> set = newSet(4, false);
                set.add(elements[0]);
                set.add(elements[1]);
                set.add(elements[2]);
                set.add(elements[3]);
                return Collections.unmodifiableSet(set);
            }
        }
        Set<T> set = newSet(elements.length, false);
        Collections.addAll(set, elements);
        return Collections.unmodifiableSet(set);
    }

    /**
     * Capacities up to 256 get the zza array-backed set. Above that, a HashSet with load factor
     * 1.0 is used, so it holds its full capacity before resizing.
     */
    private static <T> Set<T> newSet(int capacity, boolean countCollection) {
        // Small sets use the array-backed implementation
        if (capacity <= 256) {
            return new zza<T>(capacity);
        } else {
            return new HashSet<T>(capacity, 1.0f);
        }
    }

    /**
     * Uses the same 256 cutoff as newSet: an ArrayMap at or below it, and a HashMap with load
     * factor 1.0 above it.
     */
    private static <K, V> Map<K, V> newMap(int capacity, boolean countCollection) {
        // Small maps use the array-backed implementation
        if (capacity <= 256) {
            return new ArrayMap<>(capacity);
        } else {
            return new HashMap<>(capacity, 1.0f);
        }
    }
}
