/*
 * Serializable pairing of a mapped code with a validity flag, usable with both
 * kotlinx.serialization and Java serialization.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
data class CodeWithValidityDTO<T : ValueSetDeclaration>(
    val code: CodeDTO<T>,
    val isValid: Boolean,
) : java.io.Serializable
