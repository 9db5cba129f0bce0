/*
 * Maps a care plan to its pathway id and name, and works out the date the pathway starts.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate

import kotlinx.datetime.LocalDateTime

class OrderPathwayMapper {
  companion object {
    fun map(carePlanEntity: CuraCarePlan): OrderPathwayActivitiesPathwayDTO = OrderPathwayActivitiesPathwayDTO(
      id = carePlanEntity.id,
      name = PathwayMapper.mapName(carePlanEntity),
    )

    fun calculatePathwayStartDate(carePlanEntity: CuraCarePlan): LocalDateTime {
      val now = DateHelper.getLocalNow().asAlignedDate()
      val carePlanStartDate = carePlanEntity.period.start
        ?: error("Pathway start date cannot be null. Pathway id ${carePlanEntity.id.idPart}")
      // Returns the later of the care plan start and the current local time after asAlignedDate. A
      // plan that started in the past therefore starts now, and a null start throws.
      return maxOf(now, carePlanStartDate)
    }
  }
}
