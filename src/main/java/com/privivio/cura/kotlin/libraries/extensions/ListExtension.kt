package com.privivio.cura.kotlin.libraries.extensions

/**
 * Returns null both when the list is empty and when it holds two or more elements, so callers
 * cannot tell those cases apart. A single null element also yields null.
 */
fun <T> List<T>.getOnlyElementOrNull(): T? {
    return when {
        this.size == 1 -> this.first()
        else -> null
    }
}

class ListExtension {
    companion object {
        /**
         * Groups the elements under the key [idSelector] gives, in list order.
         */
        fun <T, K, V> List<T>.toMultiMap(idSelector: (T) -> K, valueSelector: (T) -> V): MultiMap<K, V> {
            val multiMap = MultiMap<K, V>()
            forEach { multiMap.put(idSelector(it), valueSelector(it)) }
            return multiMap
        }
    }
}
