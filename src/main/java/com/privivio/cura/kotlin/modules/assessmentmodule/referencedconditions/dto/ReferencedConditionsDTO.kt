/*
 * Bundles a citizen's referenced conditions: citizen id, code, title, and functional areas that
 * start empty and can be reassigned.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO

import java.io.Serializable

data class ReferencedConditionsDTO(
    val citizenId: Id,
    val code: CodeDTO<*>,
    val title: String,
    var functionalAreas: List<ReferencedFunctionalAreaDTO> = emptyList(),
) : Serializable
