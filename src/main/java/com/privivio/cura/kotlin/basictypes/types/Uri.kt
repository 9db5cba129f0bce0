/*
 * Serializable wrapper around a nullable, mutable string, which is null when built with no
 * arguments.
 */
package com.privivio.cura.kotlin.basictypes.types

import kotlinx.serialization.Serializable

@Serializable
data class Uri(var value: String? = null) : java.io.Serializable
