/*
 * Converts between the FSIII training condition area DTO and its model entity in both directions,
 * building on AssessmentConditionsAreaMapper. A brand-new model is built straight from the DTO
 * with verification status fixed to CONFIRMED. An existing model is updated in place after the
 * base mapping has run. The reverse direction copies notes, relevance and abatement date back, and
 * attaches the follow-up DTO passed in by the caller rather than one derived from the model. Area
 * DTOs created fresh from a value-set code start without an abatement date.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FSIIITrainingConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

/**
 * Mapper that maps between [FSIIITrainingConditionAreaDTO] and [FSIIITrainingConditionArea].
 */
class FSIIITrainingConditionAreaMapper :
    AssessmentConditionsAreaMapper<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionArea>() {

    /**
     * Supplies a new, empty DTO instance on each call.
     */
    override fun createNewAreaDTO() = FSIIITrainingConditionAreaDTO()

    override fun fromDTOToNewModel(areaDTO: FSIIITrainingConditionAreaDTO): FSIIITrainingConditionArea {
        // Every field comes from the DTO except verificationStatus, which is always CONFIRMED for
        // a new area; the follow-up is converted through MapperHelper.
        return FSIIITrainingConditionArea(
            patient = Reference(areaDTO.citizenId),
            code = areaDTO.code.toCodeableConcept<ValueSetDeclaration>(),
            notes = areaDTO.notes,
            abatement = areaDTO.abatementDate,
            isRelevant = areaDTO.isRelevant,
            verificationStatus = ConditionVerificationStatusEnum.CONFIRMED,
            followUp = MapperHelper.mapFollowUp(areaDTO.followUp)
        )
    }

    override fun fromDTOToModel(areaDTO: FSIIITrainingConditionAreaDTO, area: FSIIITrainingConditionArea) {
        // The base mapping runs before the area-specific assignments, so for notes, relevance,
        // abatement and follow-up the DTO values set below are the ones that remain on the model.
        super.fromDTOToModel(areaDTO, area)
        area.notes = areaDTO.notes
        area.isRelevant = areaDTO.isRelevant
        area.abatement = areaDTO.abatementDate
        area.followUp = MapperHelper.mapFollowUp(areaDTO.followUp)
    }

    override fun fromModelToDTO(
        area: FSIIITrainingConditionArea,
        areaDTO: FSIIITrainingConditionAreaDTO,
        timestampsDTO: ClientTimestampsDTO?,
        followUpDTO: FollowUpDTO?
    ) {
        // timestampsDTO may be null and is handed on unchanged; followUpDTO is not given to the
        // base call and is only set at the end.
        super.fromModelToDTO(area, areaDTO, timestampsDTO)
        areaDTO.notes = area.notes
        areaDTO.isRelevant = area.isRelevant
        areaDTO.abatementDate = area.abatement
        // Taken from the argument, not from area.followUp, so a null argument leaves the DTO
        // without a follow-up.
        areaDTO.followUp = followUpDTO
    }

    override fun mapToNewAreaDTO(
        citizenId: Id,
        originalId: Id?,
        code: String,
        fullValueSet: ValueSetDTO<FSIIITrainingConditionValueSetLevel1>
    ): FSIIITrainingConditionAreaDTO {
        // The abatement date is cleared after the base builds the DTO, so an area created from a
        // code never starts with one, whatever the base produced.
        val areaDTO = super.mapToNewAreaDTO(citizenId, originalId, code, fullValueSet)
        areaDTO.abatementDate = null
        return areaDTO
    }
}
