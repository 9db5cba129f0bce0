/*
 * Maps each key to a mutable list of values, with keys kept in insertion order by the map that
 * mutableMapOf creates. A key is added on its first put, and removing single values never removes
 * the key.
 */
package com.privivio.cura.kotlin.libraries.extensions

class MultiMap<K, V> {
    private val map = mutableMapOf<K, MutableCollection<V>>()

    fun put(key: K, value: V) {
        if (map[key] == null) {
            map[key] = mutableListOf()
        }
        map[key].required("map")
            .add(value)
    }

    operator fun get(key: K): Collection<V>? {
        return map[key]
    }

    @Throws(Exception::class)
    fun putIfAbsent(key: K, value: V) {
        if (map[key] == null) {
            map[key] = mutableListOf()
        }
        // Checks by equality over the key's list, so putting an equal value again changes nothing.
        if (!map[key].required("map")
                .contains(value)
        ) {
            map[key].required("map")
                .add(value)
        }
    }

    fun putAll(key: K, values: List<V>) {
        map.getOrPut(key) { mutableListOf() }.addAll(values)
    }

    fun putAll(otherMultiMap: MultiMap<K, V>) {
        for ((key, value) in otherMultiMap.map) {
            map.getOrPut(key) { mutableListOf() }.addAll(value ?: emptyList())
        }
    }

    @Throws(Exception::class)
    fun remove(key: K, value: V): Boolean {
        if (map[key] != null) {
            // Removes only the first equal value, and returns false if the key is absent or holds
            // no equal value.
            return map[key].required("map")
                .remove(value)
        }
        return false
    }

    fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    fun remove(key: K) {
        map.remove(key)
    }

    fun values(): Collection<Collection<V>> {
        return map.values
    }

    /**
     * Counts values, not keys: lists of 2 and 0 values give 2, and keys that hold only empty lists
     * leave isEmpty true.
     */
    fun size(): Int {
        return map.values.sumOf { it.required("map").size }
    }

    fun entrySet(): Set<Map.Entry<K, Collection<V>>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return size() == 0
    }
}
