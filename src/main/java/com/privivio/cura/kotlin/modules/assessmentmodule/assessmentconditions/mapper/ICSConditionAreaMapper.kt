/*
 * Converts between the ICS condition area DTO and its model in both directions, extending
 * AssessmentConditionsAreaMapper. New models take citizen, code, resources and problems from the
 * DTO, with verification status fixed to CONFIRMED. Updates and model-to-DTO mapping first run the
 * base mapping and then copy resources and problems.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.cura.model.ICSConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

/**
 * Mapper that maps between [ICSConditionAreaDTO] and [ICSConditionArea].
 */
class ICSConditionAreaMapper : AssessmentConditionsAreaMapper<ICSConditionValueSetLevel1, ICSConditionAreaDTO, ICSConditionArea>() {

    override fun createNewAreaDTO() = ICSConditionAreaDTO()

    /**
     * Unlike the FSIII area, no notes, relevance, abatement or follow-up are set on a new ICS
     * area; only the citizen reference, code and the two ICS fields come from the DTO.
     */
    override fun fromDTOToNewModel(areaDTO: ICSConditionAreaDTO): ICSConditionArea {
        return ICSConditionArea(
            patient = Reference(areaDTO.citizenId),
            code = areaDTO.code.toCodeableConcept<ValueSetDeclaration>(),
            resources = areaDTO.resources,
            problems = areaDTO.problems,
            verificationStatus = ConditionVerificationStatusEnum.CONFIRMED
        )
    }

    override fun fromDTOToModel(areaDTO: ICSConditionAreaDTO, area: ICSConditionArea) {
        // The base mapping runs first, and then resources and problems are overwritten from the
        // DTO.
        super.fromDTOToModel(areaDTO, area)
        area.resources = areaDTO.resources
        area.problems = areaDTO.problems
    }

    override fun fromModelToDTO(
        area: ICSConditionArea, areaDTO: ICSConditionAreaDTO, timestampsDTO: ClientTimestampsDTO?, followUpDTO: FollowUpDTO?
    ) {
        // Only timestampsDTO is passed to the base; resources and problems are copied back
        // afterwards.
        super.fromModelToDTO(area, areaDTO, timestampsDTO)
        areaDTO.resources = area.resources
        areaDTO.problems = area.problems
    }
}
