/*
 * Maps a CuraGeneralAssessment to an overview DTO of areas and items, and writes edited item
 * values back into assessment components. mapToDTO indexes timestamps by id, and createAreas
 * builds the area skeleton from the resource manager, then fills in simple items and the home
 * suitability item. updateComponent changes an existing component in place, while createComponent
 * builds a new one with a fresh GUID. Both stamp the current time and the editor's practitioner,
 * organization and role display.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.generalinformation.dto

import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.CuraGeneralAssessment
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.generalinformation.GeneralInformationHelper
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationHomeSuitabilityItemDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationItemUpdateDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationOverviewAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationOverviewDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO
import kotlinx.datetime.LocalDateTime

class GeneralInformationMapper {

    companion object {

        fun mapToDTO(
            curaGeneralAssessment: CuraGeneralAssessment,
            resourceManager: AssessmentResourceManager,
            timestamps: List<TimestampDTO> = emptyList()
        ): GeneralInformationOverviewDTO {
            // associateBy keeps the last timestamp when two share an id, so duplicates silently
            // replace earlier entries.
            val timestampDtoHashMap = timestamps.associateBy { it.id }
            val areas = createAreas(curaGeneralAssessment, resourceManager, timestampDtoHashMap)
            return GeneralInformationOverviewDTO(areas)
        }

        fun updateComponent(component: CuraGeneralAssessment.Component, dto: GeneralInformationItemUpdateDTO, editedBy: Reference<CuraPractitioner>, editedByOrg: Reference<CuraOrganization>, practitionerRole: Coding) {
            component.valueString = dto.value
            // Edit time is the current local date-time, with no zone attached.
            component.editTime = LocalDateTime.now()
            component.editedBy = editedBy
            // Only the role's display text is stored, not its code.
            component.editedByRole = practitionerRole.display
            component.editedByOrg = editedByOrg
        }

        /**
         * Every new component gets a single coding whose code is the item code, under a fixed
         * value-set system URI.
         */
        fun createComponent(dto: GeneralInformationItemUpdateDTO, editedBy: Reference<CuraPractitioner>, editedByOrg: Reference<CuraOrganization>, practitionerRole: Coding) = CuraGeneralAssessment.Component(
            id = GUIDHelper.createGUID(),
            code = CodeableConcept(
                coding = listOf(Coding(code = dto.itemCode.value, system = Uri("http://curafhir.dk/vs/fsiii-general-assessments")))
            ),
            editTime = LocalDateTime.now(),
            editedBy = editedBy,
            editedByOrg = editedByOrg,
            editedByRole = practitionerRole.display,
            valueString = dto.value
        )

        private fun createAreas(
            curaGeneralAssessment: CuraGeneralAssessment,
            resourceManager: AssessmentResourceManager,
            timestamps: Map<String, TimestampDTO>
        ): List<GeneralInformationOverviewAreaDTO> {
            val areas = GeneralInformationHelper.createSkeletonOfAreasWithItems(resourceManager)

            // With no components, the skeleton is returned before any values or home suitability
            // data are set.
            if (curaGeneralAssessment.component == null) return areas

            GeneralInformationHelper.processAndSetValuesOfSimpleItems(curaGeneralAssessment, areas, timestamps)

            // Home suitability values are gathered into a separate helper DTO first, because
            // setValuesOfHomeSuitabilityItem reads what processHomeSuitabilityItem filled in, so
            // the two calls must stay in this order.
            val homeSuitabilityHelper = GeneralInformationHomeSuitabilityItemDTO()
            GeneralInformationHelper.processHomeSuitabilityItem(curaGeneralAssessment, homeSuitabilityHelper, timestamps)
            GeneralInformationHelper.setValuesOfHomeSuitabilityItem(areas, resourceManager, homeSuitabilityHelper)

            return areas
        }

    }

}
