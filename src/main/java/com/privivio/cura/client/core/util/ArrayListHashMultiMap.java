package com.privivio.cura.client.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Multimap that keeps a list of values per key, so a value put twice under one key is kept twice
 * and the values keep their insertion order. A key whose list becomes empty through
 * remove(key, value) is dropped from the map.
 */
public class ArrayListHashMultiMap<K, V> implements CollectionMultiMap<K, V> {

    private final Map<K, List<V>> map = new HashMap<>();

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, List<V>>> entrySet() {
        return map.entrySet();
    }

    /**
     * Returns a read-only copy; a missing key gives an empty list, never null.
     */
    @Override
    public List<V> get(K key) {
        return getUntyped(key);
    }

    @Override
    public List<V> getUntyped(Object key) {
        List<V> values = map.get(key);
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(values));
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return map.keySet();
    }

    @Override
    public void put(K key, V value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    @Override
    public void putAll(CollectionMultiMap<K, V> multiMap) {
        for (Map.Entry<K, List<V>> entry : multiMap.entrySet()) {
            putAll(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void putAll(K key, Collection<V> values) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).addAll(values);
    }

    @Override
    public List<V> remove(K key) {
        // Returns null when the key is absent.
        return map.remove(key);
    }

    @Override
    public boolean remove(K key, V value) {
        List<V> values = map.get(key);
        // Only the first equal value is removed, so a value put twice needs two calls; a missing
        // key returns false without touching the map.
        if (values == null || !values.remove(value)) {
            return false;
        }
        // Dropping the emptied key keeps containsKey and size to keys that still hold values.
        if (values.isEmpty()) {
            map.remove(key);
        }
        return true;
    }

    @Override
    public int size() {
        // Counts keys, not values: two values under one key give 1.
        return map.size();
    }

    @Override
    public Collection<List<V>> valueLists() {
        // Live view of the stored lists themselves, so changing one changes the map.
        return map.values();
    }

    @Override
    public Collection<V> values() {
        List<V> all = new ArrayList<>();
        // Fresh list each call, grouped by key in the map's hash order.
        map.values().forEach(all::addAll);
        return all;
    }
}
