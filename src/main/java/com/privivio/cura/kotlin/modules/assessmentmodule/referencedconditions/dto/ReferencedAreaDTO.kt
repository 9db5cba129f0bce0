/*
 * Groups referenced conditions under a title; conditions starts empty and may be replaced.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import java.io.Serializable

data class ReferencedAreaDTO(
    val title: String,
    var conditions: List<ReferencedConditionDTO> = emptyList(),
) : Serializable
