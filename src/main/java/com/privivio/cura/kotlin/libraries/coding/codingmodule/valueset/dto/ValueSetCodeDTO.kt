package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

/**
 * Represents a code with optional nested children.
 * If `children` is null or empty, this is a leaf node.
 * If `children` is not empty, this may be a header with related items.
 */
@Serializable
data class ValueSetCodeDTO<T: ValueSetDeclaration>(
    val code: CodeDTO<T>,
    val children: List<ValueSetCodeDTO<T>>? = null
) : java.io.Serializable
