/*
 * Indexes an iterable by a key function into a map and rejects duplicate keys; the linked variant
 * keeps iteration order.
 */
package com.privivio.cura.client.core.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class Maps {

    public static <K, T> LinkedHashMap<K, T> toLinkedMap(Iterable<T> it, Function<? super T,? extends K> key) {
        return toMap(it, key, new LinkedHashMap<>());
    }

    public static <K, T> Map<K, T> toMap(Iterable<T> it, Function<? super T,? extends K> key) {
        return toMap(it, key, new HashMap<>());
    }
    
    /**
     * put returns the previous value, so a second element with the same key throws. For example,
     * keys a, b, a fail on the third element with the message Duplicate key a.
     */
    private static <K, T, M extends Map<K,T>> M toMap(Iterable<T> it, Function<? super T, ? extends K> key, M output) {
        for (T t : it) {
            K k = key.apply(t);
            if (output.put(k, t) != null) {
                throw new IllegalArgumentException("Duplicate key " + k);
            }
        }
        return output;
    }

}
