/*
 * Multimap whose keys and the values under each key both keep insertion order, because a
 * LinkedHashMap holds the key sets and each key gets a LinkedHashSet.
 */
package com.privivio.cura.client.core.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LinkedHashMultiMap<K, V> extends AbstractMultiMap<K, V> {

  public LinkedHashMultiMap() {
    this(16);
  }

  public LinkedHashMultiMap(int initialCapacity) {
    super(new LinkedHashMap<K, Set<V>>(initialCapacity));
  }

  public LinkedHashMultiMap(MultiMap<K, V> inMap) {
    this();
    putAll(inMap);
  }

  @Override
  protected Set<V> createSetForValues() {
    // Called for each new key; the LinkedHashSet drops duplicate values and keeps first-insertion
    // order.
    return new LinkedHashSet<>();
  }

  /**
   * Copies into a read-only list; an absent key gives an empty list, never null.
   */
  public List<V> getOrdered(K key) {
    Set<V> values = map.get(key);
    if(values == null) {
      return Collections.emptyList();
    }

    List<V> ret = new ArrayList<>(values.size());
    for (V value : values) {
      ret.add(value);
    }
    return Collections.unmodifiableList(ret);
  }
}
