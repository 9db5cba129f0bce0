/*
 * A multimap backed by a HashMap; the copy constructor starts at the default capacity of 16 and
 * then copies every entry of the source map.
 */
package com.privivio.cura.client.core.util;

import java.util.HashMap;

public class HashMultiMap<K, V> extends AbstractMultiMap<K, V> {

    public HashMultiMap() {
        this(16);
    }

    public HashMultiMap(int capacity) {
        super(new HashMap<>(capacity));
    }

    public HashMultiMap(MultiMap<K, V> map) {
        this();
        putAll(map);
    }
}
