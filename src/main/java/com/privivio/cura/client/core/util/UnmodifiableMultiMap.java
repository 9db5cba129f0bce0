/*
 * Wraps another multi map as a read-only view. Each query is passed to the wrapped map and each
 * returned set or collection is wrapped unmodifiable. All six mutating methods throw
 * UnsupportedOperationException. Queries read the wrapped map at call time, so changes made to it
 * through other references show through.
 */
package com.privivio.cura.client.core.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

final class UnmodifiableMultiMap<K, V> implements MultiMap<K, V> {

    /**
     * The wrapped map is held by reference, not copied.
     */
    private final MultiMap<K, V> map;

    UnmodifiableMultiMap(MultiMap<K, V> map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    @Override
    public Set<V> get(K key) {
        // Collections.unmodifiableSet throws NullPointerException on null, so this relies on the
        // wrapped get returning a set, not null, for keys it lacks.
        return Collections.unmodifiableSet(map.get(key));
    }

    @Override
    public Set<V> getUntyped(Object o) {
        return Collections.unmodifiableSet(map.getUntyped(o));
    }

    @Override
    public void put(K key, V value) {
        throw new UnsupportedOperationException("Map is unmodifiable");
    }

    @Override
    public void putAll(K key, Collection<V> values) {
        throw new UnsupportedOperationException("Map is unmodifiable");
    }

    @Override
    public void putAll(MultiMap<K, V> map) {
        throw new UnsupportedOperationException("Map is unmodifiable");
    }

    @Override
    public Set<V> remove(K key) {
        throw new UnsupportedOperationException("Map is unmodifiable");
    }

    @Override
    public boolean remove(K key, V value) {
        throw new UnsupportedOperationException("Map is unmodifiable");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Map is unmodifiable");
    }

    @Override
    public Set<K> keySet() {
        return Collections.unmodifiableSet(map.keySet());
    }

    @Override
    public Set<Map.Entry<K, Set<V>>> entrySet() {
        return Collections.unmodifiableSet(map.entrySet());
    }

    @Override
    public Collection<Set<V>> valueSets() {
        // Both the outer collection and each inner set are wrapped, so callers cannot add or
        // remove values through a set taken from valueSets.
        return Collections.unmodifiableCollection(Iterables.map(map.valueSets(), set -> Collections.unmodifiableSet(set)));
    }

    @Override
    public Set<V> values() {
        return Collections.unmodifiableSet(map.values());
    }
}
