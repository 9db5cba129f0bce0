/*
 * MultiMap with key-ordered access to its first entry and a head view.
 */
package com.privivio.cura.client.core.util;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface NavigableMultiMap<K, V> extends MultiMap<K, V> {
    List<V> headList(K fromKey);

    Map.Entry<K, Set<V>> firstEntry();
}
