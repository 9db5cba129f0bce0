/*
 * Bundles a visit plan's general-information block with its list of bands as one Serializable
 * value.
 */
package com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto

import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandDTO
import java.io.Serializable

data class VisitPlanDTO(
    val generalInformationDTO: VisitPlanGeneralInformationDTO,
    val bandList: List<BandDTO>
): Serializable
