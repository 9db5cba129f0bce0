/*
 * Maps each key to a set of values, kept in a backing map that the subclass supplies. A key's
 * value set is created on its first put through the overridable createSetForValues hook. Lookups
 * return unmodifiable copies, so later puts do not appear in a set already handed out. keySet,
 * entrySet and valueSets return the backing map's own views. remove(key, value) drops a key once
 * its set is empty, and putAll with an empty collection creates no key.
 */
package com.privivio.cura.client.core.util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

abstract class AbstractMultiMap<K, V> implements MultiMap<K, V> {
    protected final Map<K, Set<V>> map;

    protected AbstractMultiMap(Map<K, Set<V>> map) {
        this.map = map;
    }


    public int size() {
        return map.size();
    }


    public boolean isEmpty() {
        return map.isEmpty();
    }


    public boolean containsKey(K key) {
        return map.containsKey(key);
    }


    /**
     * Takes an Object so a lookup works without a typed key. A missing key yields an empty set;
     * otherwise the stored set is copied via createSetForValues and wrapped as unmodifiable.
     */
    public Set<V> getUntyped(Object key) {
        Set<V> values = map.get(key);
        if (values == null) {
            return Collections.emptySet();
        } else {
            return Collections.unmodifiableSet(createSetForValues(values));
        }
    }


    public Set<V> get(K key) {
        return getUntyped(key);
    }


    public void put(K key, V value) {
        getOrCreateValueSet(key).add(value);
    }


    /**
     * Creates and stores the value set lazily, so a key exists in the backing map only after
     * something is added for it.
     */
    private Set<V> getOrCreateValueSet(K key) {
        Set<V> values = map.get(key);
        if (values == null) {
            values = createSetForValues();
            map.put(key, values);
        }

        return values;
    }


    /**
     * Subclasses can override this and its copying overload to choose the set implementation used
     * for stored and returned values.
     */
    protected Set<V> createSetForValues() {
        return new HashSet<V>();
    }


    protected Set<? extends V> createSetForValues(Set<V> values) {
        return new HashSet<V>(values);

    }


    public void putAll(K key, Collection<V> values) {
        // Skipping empty input keeps keys without values out of the map: putAll(k, empty list)
        // leaves size() at 0.
        if (!values.isEmpty()) {
            getOrCreateValueSet(key).addAll(values);
        }
    }


    public void putAll(MultiMap<K, V> map) {
        for (K key : map.keySet()) {
            putAll(key, map.get(key));
        }
    }


    /**
     * The copy is taken before removal, so the caller gets the old values; a missing key returns
     * an empty set.
     */
    public Set<V> remove(K key) {
        Set<V> values = get(key);
        map.remove(key);
        return values;
    }


    public boolean remove(K key, V value) {
        Set<V> values = map.get(key);
        if (values == null) {
            return false;
        } else {
            boolean result = values.remove(value);
            // Example: with a mapped to {x}, remove(a, x) returns true and also removes a, so
            // containsKey(a) becomes false.
            if (values.isEmpty()) {
                map.remove(key);
            }

            return result;
        }
    }


    public void clear() {
        map.clear();
    }


    /**
     * These views are live, so changes made through them go straight to the backing map, bypassing
     * put and remove.
     */
    public Set<K> keySet() {
        return map.keySet();
    }


    public Set<Map.Entry<K, Set<V>>> entrySet() {
        return map.entrySet();
    }


    public Collection<Set<V>> valueSets() {
        return map.values();
    }


    /**
     * Union over all keys, so a value stored under several keys appears once: a→{x}, b→{x, y}
     * gives {x, y}.
     */
    public Set<V> values() {
        Set<V> values = new HashSet<V>();
        for (Map.Entry<K, Set<V>> entry : map.entrySet()) {
            values.addAll(entry.getValue());
        }
        return Collections.unmodifiableSet(values);
    }


    /**
     * Hash and equality depend only on the backing map, and equals also requires exactly the same
     * class.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((map == null) ? 0 : map.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AbstractMultiMap<?, ?> other = (AbstractMultiMap<?, ?>) obj;
        if (map == null) {
            if (other.map != null)
                return false;
        } else if (!map.equals(other.map))
            return false;
        return true;
    }


    @Override
    public String toString() {
        return "AbstractMultiMap<" + map + ">";
    }

}
