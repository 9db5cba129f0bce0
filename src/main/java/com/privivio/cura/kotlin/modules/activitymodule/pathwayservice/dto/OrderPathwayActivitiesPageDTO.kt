/*
 * Holds one serializable page: the pathway, an optional map of activity edit dialogs keyed by
 * string (null by default), and the shared common fields.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityEditDialogDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.CommonFieldsDTO

import java.io.Serializable

data class OrderPathwayActivitiesPageDTO(
    var pathway : OrderPathwayActivitiesPathwayDTO,
    var activitySections: Map<String, ActivityEditDialogDTO>? = null,
    var commonSection : CommonFieldsDTO
) : Serializable
