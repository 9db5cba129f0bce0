/*
 * Holds a mutable text value that both kotlinx.serialization and Java serialization can handle.
 */
package com.privivio.cura.kotlin.basictypes.types

import kotlinx.serialization.Serializable

@Serializable
data class Base64Binary(var value: String) : java.io.Serializable
