/*
 * Serializable pair of a code, typed by its value set declaration, and a nullable variant string.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import java.io.Serializable

data class ActivityCodeAndVariant(
    val code: CodeDTO<ValueSetDeclaration>,
    val variant: String?
): Serializable
