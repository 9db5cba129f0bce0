/*
 * Turns a CuraCarePlan into a PathwayDTO. The private map copies the id, name, paragraph and
 * period dates. The public overloads then add the supplier name, taken from either organization
 * type.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO

class PathwayMapper {
    companion object {
        /**
         * When organization is null, supplierName stays null. The two overloads differ only in the
         * organization type they accept.
         */
        fun map(carePlan: CuraCarePlan, organization: CombinedOrganizationDTO?): PathwayDTO {
            return map(carePlan).also {
                if (organization != null)
                    it.supplierName = organization.name
            }
        }
        fun map(carePlan: CuraCarePlan, organization: OrganizationDTO?): PathwayDTO {
            return map(carePlan).also {
                if (organization != null)
                    it.supplierName = organization.name
            }
        }

        fun mapName(carePlan: CuraCarePlan): PathwayNameDTO {
            // Falls back to name when the plan has no citizen-faced name, so such a plan carries
            // its name in both fields.
            return PathwayNameDTO(carePlan.id, carePlan.name, carePlan.citizenFacedName ?: carePlan.name)
        }

        /**
         * Leaves supplierName and activities null.
         */
        private fun map(carePlan: CuraCarePlan): PathwayDTO {
            return PathwayDTO(
                id = carePlan.id,
                name = mapName(carePlan),
                paragraph = carePlan.paragraph,
                startDate = carePlan.period.start,
                endDate = carePlan.period.end
            )
        }
    }
}
