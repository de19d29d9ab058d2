/*
 * Checks that zza acts as a java.util set. add and remove return whether the contents changed, and
 * a duplicate is kept once. Iterator removal and clear keep size in step. The second test checks
 * that addAll returns true only when at least one new element went in, both from another zza and
 * from a plain list.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

public class zzaTest {
    @Test
    public void addContainsRemoveIterateAndClear() {
        zza<String> set = new zza<>();
        assertTrue(set.add("a"));
        assertFalse(set.add("a"));
        assertTrue(set.add("b"));
        assertEquals(2, set.size());
        assertTrue(set.contains("a"));
        assertFalse(set.contains("c"));
        // Copying into a HashSet compares contents without depending on iteration order.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(set));

        assertFalse(set.remove("c"));
        assertTrue(set.remove("a"));
        assertEquals(1, set.size());
        Iterator<String> it = set.iterator();
        // Only "b" is left after "a" is removed, so the first next() must return it.
        assertEquals("b", it.next());
        it.remove();
        assertTrue(set.isEmpty());

        set.add("x");
        set.clear();
        assertEquals(0, set.size());
    }

    @Test
    public void addAllReportsWhetherTheSetGrew() {
        zza<String> set = new zza<>(4);
        set.add("a");
        zza<String> other = new zza<>();
        other.add("a");
        assertFalse(set.addAll(other));
        other.add("b");
        assertTrue(set.addAll(other));
        assertEquals(2, set.size());
        assertFalse(set.addAll(Arrays.asList("a", "b")));
        assertTrue(set.addAll(Arrays.asList("b", "c")));
        assertEquals(3, set.size());
    }
}
