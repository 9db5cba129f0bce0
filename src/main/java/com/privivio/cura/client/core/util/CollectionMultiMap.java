/*
 * Contract for a map whose keys each hold a list of values, as the entrySet and valueLists types
 * show; remove has a whole-key form returning a collection and a single-value form returning a
 * boolean.
 */
package com.privivio.cura.client.core.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface CollectionMultiMap<K, V> {

    void clear();

    boolean containsKey(K key);

    Set<Map.Entry<K, List<V>>> entrySet();

    Collection<V> get(K key);

    Collection<V> getUntyped(Object key);

    boolean isEmpty();

    Set<K> keySet();

    void put(K key, V value);

    void putAll(CollectionMultiMap<K, V> multiMap);

    void putAll(K key, Collection<V> value);

    Collection<V> remove(K key);

    boolean remove(K key, V value);

    int size();

    Collection<List<V>> valueLists();

    Collection<V> values();
}
