/*
 * Serializable option holding a value, an optional label, a selected flag and a header flag that
 * defaults to false.
 */
package com.privivio.cura.kotlin.basictypes.types

import kotlinx.serialization.Serializable

@Serializable
data class SelectableItem<T>(
    val value: T,
    val display: String?,
    val selected: Boolean,
    val header: Boolean = false
) : java.io.Serializable
