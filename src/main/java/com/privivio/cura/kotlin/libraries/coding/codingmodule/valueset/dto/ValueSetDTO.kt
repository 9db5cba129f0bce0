/*
 * Carries a value set's url, name, status and top-level codes, each of which may hold child codes,
 * and can be serialized with both kotlinx.serialization and Java serialization.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import kotlinx.serialization.Serializable

@Serializable
data class ValueSetDTO<T : ValueSetDeclaration>(
    val url: String,
    val name: String,
    val status: ConformanceResourceStatusEnum,
    val codes: List<ValueSetCodeDTO<T>>
) : java.io.Serializable
