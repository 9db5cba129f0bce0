/*
 * Converts between FSIII functioning area DTOs and FSIIIFunctioningConditionArea entities on top
 * of the generic area mapper base. Besides the shared fields, it carries notes, the relevance
 * flag, the abatement date and the follow-up. On the way into the model, the DTO's follow-up is
 * converted through MapperHelper.mapFollowUp. On the way back, the DTO gets the followUpDTO the
 * caller passes in, and the model's follow-up is not read. New DTOs built by the base always leave
 * with no abatement date.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class FSIIIFunctioningConditionAreaMapper :
  AssessmentConditionsAreaMapper<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionArea>() {

    override fun mapToNewAreaDTO(citizenId: Id, originalId: Id?, code: String, fullValueSet: ValueSetDTO<FSIIIFunctioningConditionValueSetLevel1>): FSIIIFunctioningConditionAreaDTO {
      // The base builds the DTO, and then apply clears abatementDate on that same object and
      // returns it. A new area therefore starts without an abatement date whatever the base set.
      return super.mapToNewAreaDTO(citizenId, originalId, code, fullValueSet).apply { abatementDate = null }
    }

  /**
   * Builds a new area with relevance, notes, abatement and converted follow-up taken from the DTO.
   * Verification status is fixed at CONFIRMED.
   */
  override fun fromDTOToNewModel(areaDTO: FSIIIFunctioningConditionAreaDTO): FSIIIFunctioningConditionArea =
    FSIIIFunctioningConditionArea(
      code = areaDTO.code.toCodeableConcept<ValueSetDeclaration>(),
      patient = Reference(areaDTO.citizenId),
      isRelevant = areaDTO.isRelevant,
      notes = areaDTO.notes,
      verificationStatus = ConditionVerificationStatusEnum.CONFIRMED,
      abatement = areaDTO.abatementDate,
      followUp = MapperHelper.mapFollowUp(areaDTO.followUp)
    )

  override fun fromDTOToModel(areaDTO: FSIIIFunctioningConditionAreaDTO, area: FSIIIFunctioningConditionArea) {
    super.fromDTOToModel(areaDTO, area)
    area.notes = areaDTO.notes
    area.isRelevant = areaDTO.isRelevant
    // The abatement date is copied as-is, so a null in the DTO clears any abatement on the
    // existing model.
    area.abatement = areaDTO.abatementDate
    area.followUp = MapperHelper.mapFollowUp(areaDTO.followUp)
  }

  override fun fromModelToDTO(area: FSIIIFunctioningConditionArea, areaDTO: FSIIIFunctioningConditionAreaDTO, timestampsDTO: ClientTimestampsDTO?, followUpDTO: FollowUpDTO?) {
    super.fromModelToDTO(area, areaDTO, timestampsDTO)
    areaDTO.notes = area.notes
    areaDTO.isRelevant = area.isRelevant
    areaDTO.abatementDate = area.abatement
    // The follow-up comes from the argument, so passing null leaves the DTO's followUp null even
    // when the model has one.
    areaDTO.followUp = followUpDTO
  }

  /**
   * Returns a new, empty FSIII functioning area DTO on each call.
   */
  override fun createNewAreaDTO(): FSIIIFunctioningConditionAreaDTO {
    return FSIIIFunctioningConditionAreaDTO()
  }
}
