/*
 * Keeps a multi map whose keys are held in key order by a TreeMap. This lets it answer ordered
 * queries: the first key with its value set, and every value stored under keys below a given key.
 */
package com.privivio.cura.client.core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Description of a mutable map with multiple values per key.
 *
 * @see MultiMap for methods on multi maps.
 */
public class TreeMultiMap<K, V> extends AbstractMultiMap<K, V> implements NavigableMultiMap<K, V> {

    private final TreeMap<K, Set<V>> treeMap;

    public TreeMultiMap() {
        super(new TreeMap<K, Set<V>>());
        treeMap = (TreeMap<K, Set<V>>)map;
    }

    @Override
    public Map.Entry<K, Set<V>> firstEntry() {
        return treeMap.firstEntry();
    }

    @Override
    public List<V> headList(K key) {
        // headMap excludes the given key itself. Values are collected in ascending key order, and
        // a value stored under two keys appears twice in the list.
        SortedMap<K, Set<V>> sortedMap = treeMap.headMap(key);
        List<V> list = new ArrayList<V>();
        for (Set<V> values : sortedMap.values()) {
            list.addAll(values);
        }
        return list;
    }
}
