/*
 * Groups referenced areas under a title and conditions type; areas is mutable and starts empty, so
 * callers can fill it in after construction.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import java.io.Serializable

data class ReferencedFunctionalAreaDTO(
    val title: String,
    val type: ReferencedConditionsType,
    var areas: List<ReferencedAreaDTO> = emptyList(),
) : Serializable
