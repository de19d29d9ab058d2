/*
 * Checks zzf's factory methods: zza with key-value pairs builds a map, zza with three elements
 * builds a set, and zzb builds a set from an array of any length. Each result must reject changes
 * with UnsupportedOperationException. A repeated key keeps its last value, as "a",1,"a",2 gives
 * a=2, and repeated elements collapse to one.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class zzfTest {
    /**
     * Adds -1 and fails the test unless the collection throws UnsupportedOperationException;
     * catching that exception is the pass.
     */
    private static void assertRefusesChanges(Collection<Integer> collection) {
        try {
            collection.add(-1);
            fail("changed");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void mapsHoldTheirPairsReadOnly() {
        Map<String, Integer> two = zzf.zza("a", 1, "b", 2);
        assertEquals(2, two.size());
        assertEquals(Integer.valueOf(2), two.get("b"));
        Map<String, Integer> same = zzf.zza("a", 1, "a", 2);
        assertEquals(1, same.size());
        assertEquals(Integer.valueOf(2), same.get("a"));
        Map<String, Integer> six = zzf.zza("a", 1, "b", 2, "c", 3, "d", 4, "e", 5, "f", 6);
        assertEquals(6, six.size());
        assertEquals(Integer.valueOf(6), six.get("f"));
        for (Map<String, Integer> map : Arrays.asList(two, six)) {
            try {
                map.put("z", 0);
                fail("changed");
            } catch (UnsupportedOperationException expected) {
            }
        }
    }

    @Test
    public void setsOfEverySizeHoldTheirElementsReadOnly() {
        Set<Integer> three = zzf.zza(1, 2, 3);
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), three);
        assertEquals(1, zzf.zza(7, 7, 7).size());
        assertRefusesChanges(three);

        // Sizes 0 to 5 and 300 cover empty, small and large arrays. Each array holds 0..n-1, so
        // the expected HashSet has exactly n distinct elements.
        for (int n : new int[] {0, 1, 2, 3, 4, 5, 300}) {
            Integer[] elements = new Integer[n];
            for (int i = 0; i < n; i++) {
                elements[i] = i;
            }
            Set<Integer> set = zzf.zzb(elements);
            assertEquals(new HashSet<>(Arrays.asList(elements)), set);
            assertRefusesChanges(set);
        }
        // Four equal elements and two equal elements both must collapse to a set of size 1.
        assertEquals(1, zzf.zzb(4, 4, 4, 4).size());
        assertEquals(1, zzf.zzb(1, 1).size());
    }
}
