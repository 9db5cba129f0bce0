/*
 * Wraps the list of general-information items in one Serializable value.
 */
package com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto

import java.io.Serializable

data class VisitPlanGeneralInformationDTO(
    val items: List<VisitPlanGeneralInformationItemDTO>,
): Serializable
