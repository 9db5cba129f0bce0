/*
 * Serializable map from each key to a set of values, so a given value appears at most once under a
 * key.
 */
package com.privivio.cura.client.core.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface MultiMap<K, V> extends Serializable {

  int size();

  boolean isEmpty();

  Set<V> get(K key);

  Set<V> values();

  Set<Map.Entry<K, Set<V>>> entrySet();

  Collection<Set<V>> valueSets();

  void putAll(MultiMap<K, V> map);

  void putAll(K key, Collection<V> values);

  Set<K> keySet();

  default MultiMap<K, V> unmodifiableWrapper() {
    // Returns an existing read-only wrapper as it is, so repeated calls never nest wrappers.
    if (this instanceof UnmodifiableMultiMap) {
      return this;
    }
    return new UnmodifiableMultiMap<>(this);
  }

  Set<V> remove(K key);

  void clear();

  boolean remove(K key, V value);

  boolean containsKey(K key);

  void put(K key, V value);

  // Lookup with a key of any type
  Set<V> getUntyped(Object key);
}
