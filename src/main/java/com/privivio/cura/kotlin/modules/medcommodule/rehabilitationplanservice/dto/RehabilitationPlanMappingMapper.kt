/*
 * Builds a RehabilitationPlanMappingItemDTO from either an activity or a pathway DTO, optionally
 * joined with an existing RehabilitationPlanMapping. The item supplies the id, name, supplier and
 * dates, while the mapping supplies only the row id and whether it counts as mapped.
 */
package com.privivio.cura.kotlin.modules.medcommodule.rehabilitationplanservice.dto

import com.privivio.cura.kotlin.cura.model.RehabilitationPlanMapping
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityDTO
import com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto.PathwayDTO

class RehabilitationPlanMappingMapper {

    companion object{
        /**
         * A null mapping yields a null id and isMapped false, and an existing mapping whose
         * isActive is false also yields false. The start date is read without a null check, while
         * the end date may be absent.
         */
        fun mapToDTO(activityDTO: ActivityDTO, mapping: RehabilitationPlanMapping? = null): RehabilitationPlanMappingItemDTO{
            return RehabilitationPlanMappingItemDTO(
                id = mapping?.id,
                itemId = activityDTO.id,
                itemName = activityDTO.name.name,
                providerName = activityDTO.supplierName,
                isMapped = mapping?.isActive ?: false,
                startDate = activityDTO.start.date,
                endDate = activityDTO.end?.date)
        }

        /**
         * Unlike the activity overload, both pathway dates are read through safe calls, so either
         * can come out null.
         */
        fun mapToDTO(pathwayDTO: PathwayDTO, mapping: RehabilitationPlanMapping? = null): RehabilitationPlanMappingItemDTO{
            return RehabilitationPlanMappingItemDTO(
                id = mapping?.id,
                itemId= pathwayDTO.id,
                itemName= pathwayDTO.name.name,
                providerName = pathwayDTO.supplierName,
                isMapped = mapping?.isActive ?: false,
                startDate = pathwayDTO.startDate?.date,
                endDate = pathwayDTO.endDate?.date
            )
        }
    }
}
