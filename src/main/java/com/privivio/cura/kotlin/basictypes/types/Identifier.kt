/*
 * Mutable, serializable system-and-value pair; as a plain class it compares by reference, not by
 * its fields.
 */
package com.privivio.cura.kotlin.basictypes.types

import kotlinx.serialization.Serializable

@Serializable
class Identifier(
    var system: String,
    var value: String): java.io.Serializable {

    override fun toString(): String {
        return "Identifier($system, $value)"
    }
}
