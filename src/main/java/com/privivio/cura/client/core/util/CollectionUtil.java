package com.privivio.cura.client.core.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * A new mutable set of the given items.
     */
    @SafeVarargs
    public static <T> Set<T> asSet(T... items) {
        // The items go into a HashSet, so duplicates collapse to one entry and the order is not
        // kept. The items array itself must not be null.
        Set<T> set = new HashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    /**
     * True when the two collections have at least one element in common; null counts as empty.
     */
    public static boolean containsAny(Collection<?> collection, Collection<?> candidates) {
        if (collection == null || candidates == null) {
            return false;
        }
        // Stops at the first shared element. An empty candidates collection gives false.
        for (Object candidate : candidates) {
            if (collection.contains(candidate)) {
                return true;
            }
        }
        return false;
    }
}
