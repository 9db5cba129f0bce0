/*
 * Maps FSIII preventive condition areas between the stored model and the DTO, on top of the shared
 * area base mapper. In each direction the base mapping runs first, then notes, relevance,
 * abatement date and follow-up are copied, so these fields end up with the values set here. New
 * area DTOs always start with no abatement date.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class FSIIIPreventiveConditionAreaMapper : AssessmentConditionsAreaMapper<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveConditionArea>()
{
    override fun mapToNewAreaDTO(
        citizenId: Id,
        originalId: Id?,
        code: String,
        fullValueSet: ValueSetDTO<FSIIIPreventiveConditionValueSetLevel1>
    ): FSIIIPreventiveConditionAreaDTO
    {
        // Clears abatementDate on the DTO the base built, so a new area never starts out abated,
        // whatever the base filled in.
        return super.mapToNewAreaDTO(citizenId, originalId, code, fullValueSet).also { it.abatementDate = null }
    }

    override fun fromDTOToNewModel(areaDTO: FSIIIPreventiveConditionAreaDTO): FSIIIPreventiveConditionArea
    {
        // Verification status is fixed to CONFIRMED, and notes, relevance and abatement date are
        // taken from the DTO as given.
        return FSIIIPreventiveConditionArea(
            code = areaDTO.code.toCodeableConcept<ValueSetDeclaration>(),
            patient = Reference(areaDTO.citizenId),
            notes = areaDTO.notes,
            abatement = areaDTO.abatementDate,
            isRelevant = areaDTO.isRelevant,
            verificationStatus = ConditionVerificationStatusEnum.CONFIRMED,
            followUp = MapperHelper.mapFollowUp(areaDTO.followUp)
        )
    }

    override fun fromDTOToModel(areaDTO: FSIIIPreventiveConditionAreaDTO, area: FSIIIPreventiveConditionArea)
    {
        // Called first so the four assignments below take precedence over anything the base wrote
        // to the same fields.
        super.fromDTOToModel(areaDTO, area)

        area.notes = areaDTO.notes
        area.isRelevant = areaDTO.isRelevant
        area.abatement = areaDTO.abatementDate
        area.followUp = MapperHelper.mapFollowUp(areaDTO.followUp)
    }

    override fun fromModelToDTO(area: FSIIIPreventiveConditionArea, areaDTO: FSIIIPreventiveConditionAreaDTO, timestampsDTO: ClientTimestampsDTO?, followUpDTO: FollowUpDTO?)
    {
        // The base call does not receive followUpDTO. Follow-up is set from the argument below,
        // not derived from area.followUp, so a null argument leaves the DTO without follow-up.
        super.fromModelToDTO(area, areaDTO, timestampsDTO)

        areaDTO.notes = area.notes
        areaDTO.isRelevant = area.isRelevant
        areaDTO.abatementDate = area.abatement
        areaDTO.followUp = followUpDTO
    }

    override fun createNewAreaDTO() = FSIIIPreventiveConditionAreaDTO()
}
