/*
 * Builds the profile DTO, a new profile model for creation, and a flat overview row. map assembles
 * the DTO from the model plus the organization, value-set lookups and optional timestamps that the
 * caller supplies, and hands nested parts to the other mappers. mapForCreate builds a fresh model
 * from a DTO, sets validFrom itself and requires an organization with an id. mapToOverviewRow
 * takes only the few fields a list view shows.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.RiskBehaviourProfile
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.extensions.asMinuteAligned
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourMethodValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileOverviewRowDTO

import kotlinx.datetime.LocalDateTime

class RiskBehaviourProfileDTOMapper {
    companion object {
        fun map(
            riskBehaviourProfile: RiskBehaviourProfile,
            organizationDTO: OrganizationDTO,
            methodValueSet: ValueSetLookUp<RiskBehaviourMethodValueSet>,
            situationValueSet: ValueSetLookUp<RiskBehaviourSituationValueSet>,
            timestamps: ClientTimestampsDTO?,
        ) = RiskBehaviourProfileDTO(
            id = riskBehaviourProfile.id,
            citizenId = riskBehaviourProfile.subject.id,
            organization = organizationDTO,
            validFromDate = riskBehaviourProfile.validFrom,
            followUpDate = riskBehaviourProfile.followUpDate,
            endDate = riskBehaviourProfile.endDate,
            generalBehaviour = RiskBehaviourSetDTOMapper.map(riskBehaviourProfile.generalBehaviour),
            assessmentMethod = riskBehaviourProfile.assessmentMethod?.let {
                // A missing assessment method stays null in the DTO, and only this branch uses the
                // two value-set lookups. A missing manual-situation list, by contrast, becomes an
                // empty list.
                RiskBehaviourAssessmentMethodDTOMapper.map(
                    it,
                    methodValueSet,
                    situationValueSet
                )
            },
            manualSituation = riskBehaviourProfile.manualSituation?.map { situation -> RiskBehaviourManualSituationDTOMapper.map(
                riskBehaviourManualSituation = situation
            ) } ?: listOf(),
            timestamps = timestamps,
            )

        /**
         * The organization is checked before its id, so a null organization reports the
         * organization field and never reaches the id check. validFrom is taken from
         * LocalDateTime.now().asMinuteAligned() at creation, not from the DTO's validFromDate. id
         * and endDate are not read from the DTO either, so a new profile starts at the moment it
         * is created.
         */
        @Throws(PlatformServiceException::class)
        fun mapForCreate(dto: RiskBehaviourProfileDTO) = RiskBehaviourProfile(
            // Both the organization and its id are required to reference the organization
            organization = Reference(
                (dto.organization ?: throw PlatformServiceException(
                    "Required value for field: organization of type: ${OrganizationDTO::class.simpleName} not found for resource: null"
                )).id ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                ),
            ),
            validFrom = LocalDateTime.now().asMinuteAligned(),
            followUpDate = dto.followUpDate,
            generalBehaviour = RiskBehaviourSetDTOMapper.map(dto.generalBehaviour),
            assessmentMethod = dto.assessmentMethod?.let { assessmentMethodDTO ->
                assessmentMethodDTO.let { RiskBehaviourAssessmentMethodDTOMapper.map(it) }
            },
            manualSituation = dto.manualSituation.map {
                // Each manual situation is mapped in list order; an empty DTO list gives an empty
                // model list.
                RiskBehaviourManualSituationDTOMapper.map(it)
            },
            subject = Reference(dto.citizenId),
        )

        /**
         * methodName is the display text of the assessment method coding, or null when there is no
         * assessment method. The organization name comes from the DTO the caller passes in.
         */
        fun mapToOverviewRow(
            riskBehaviourProfile: RiskBehaviourProfile,
            organizationDTO: OrganizationDTO,
        ): RiskBehaviourProfileOverviewRowDTO = RiskBehaviourProfileOverviewRowDTO(
            id = riskBehaviourProfile.id,
            organizationName = organizationDTO.name,
            validFrom = riskBehaviourProfile.validFrom,
            endDate = riskBehaviourProfile.endDate,
            methodName = riskBehaviourProfile.assessmentMethod?.method?.display,
            followUpDate = riskBehaviourProfile.followUpDate,
        )
    }
}
