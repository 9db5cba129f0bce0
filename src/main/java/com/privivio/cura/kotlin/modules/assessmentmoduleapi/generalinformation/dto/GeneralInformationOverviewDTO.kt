/*
 * Wraps the list of area entries that make up a citizen's overview.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

import java.io.Serializable

data class GeneralInformationOverviewDTO(
    val areas: List<GeneralInformationOverviewAreaDTO>
) : Serializable
