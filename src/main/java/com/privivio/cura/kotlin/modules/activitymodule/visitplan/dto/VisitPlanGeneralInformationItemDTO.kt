/*
 * Holds one general-information entry: an item code value, a title, an optional client timestamp
 * and a value.
 */
package com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto

import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import java.io.Serializable

data class VisitPlanGeneralInformationItemDTO(
    val itemCodeValue: String,
    val title: String,
    val timestamp: ClientTimestampsDTO?,
    val value: String? = null
): Serializable
