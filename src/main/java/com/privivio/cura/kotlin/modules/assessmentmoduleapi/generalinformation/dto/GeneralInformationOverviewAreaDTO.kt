/*
 * Holds one area's code, display name and item rows; items is var, so it can be reassigned.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

import java.io.Serializable

data class GeneralInformationOverviewAreaDTO(
    val areaCode: GeneralInformationAreaEnum,
    val areaDisplayName: String,
    var items: List<GeneralInformationOverviewItemDTO>
) : Serializable
