/*
 * Builds the transportation part of a pathway response from a care plan. The activity
 * configuration is checked first and the pathway configuration second. mapIfExists is the entry
 * point, and the private map copies the care plan's transportation fields.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.TransportationDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationItem
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.PathwayConfigurationItem

class OrderPathwayTransportationMapper {
    companion object {
        /**
         * There are three outcomes. If the activity configuration disallows transportation, the
         * result is null. If it allows it but the pathway item is missing or disallows it, the
         * result is an empty TransportationDTO() with no care plan data. If both allow it, the
         * result is filled from the care plan.
         */
        fun mapIfExists(carePlanEntity: CuraCarePlan, pathwayConfigurationItem: PathwayConfigurationItem?, activityConfiguration: ActivityConfigurationItem) : TransportationDTO? {
            if (!activityConfiguration.istransportationrightallowed)
                return null
            return map(carePlanEntity, pathwayConfigurationItem)
                ?: TransportationDTO()
        }

        private fun map(carePlanEntity: CuraCarePlan, pathwayConfigurationItem: PathwayConfigurationItem?): TransportationDTO? {
            // A null pathway item counts as not allowed, because null != true.
            if (pathwayConfigurationItem?.istransportationrightallowed != true)
                return null
            return TransportationDTO(
                isTransportationRight = carePlanEntity.transportationRight == true,
                transportationProvider = CodeDTO.mapDTOOrNull(carePlanEntity.transportationProvider),
                transportationPickup = CodeDTO.mapDTOOrNull(carePlanEntity.transportationPickup),
                informationAboutTransportation = CodeDTO.mapDTOOrNull(carePlanEntity.informationAboutTransportation),
                transportationArrangementDirections = CodeDTO.mapDTOOrNull(carePlanEntity.transportationArrangementDirections),
                transportationComment = carePlanEntity.transportationComment,
            )
        }

    }
}
