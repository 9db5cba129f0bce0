/*
 * Appends elements to a list that may be null. When no elements are given, it returns the list
 * unchanged, even if it is null.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.extensions

public fun <T> List<T>?.plusOrInitialize(vararg elements: T): List<T>? {
    if (elements.isEmpty()) {
        return this
    }
    return this?.plus(elements) ?: elements.toList()
}
