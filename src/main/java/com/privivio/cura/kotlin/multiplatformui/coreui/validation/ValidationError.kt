/*
 * Serializable error that carries a string resource and its formatting arguments, which are empty
 * by default.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.validation

import java.io.Serializable
import org.jetbrains.compose.resources.StringResource

data class ValidationError(
    val text: StringResource,
    val args: List<String> = emptyList()
) : Serializable
