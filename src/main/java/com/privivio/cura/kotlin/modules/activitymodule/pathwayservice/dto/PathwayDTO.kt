/*
 * Serializable data for one pathway. id is fixed while the other fields stay mutable:
 * PathwayMapper sets supplierName after construction and leaves activities null.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDTO
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

data class PathwayDTO(
    val id: Id,
    var name: PathwayNameDTO,
    var paragraph: String? = null,
    var startDate: LocalDateTime? = null,
    var endDate: LocalDateTime? = null,
    var supplierName: String? = null,
    var activities: List<ActivityDTO>? = null
) : Serializable
