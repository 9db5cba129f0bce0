/*
 * Converts between FFB area DTOs and FFBCategory model entities, plugging into the generic
 * AssessmentConditionsAreaMapper base. The base handles the shared fields. This subclass supplies
 * how a new model is built, carries the DTO's partialAnalysis to and from the model's notes, and
 * creates empty DTOs. New models are always created with verification status CONFIRMED.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.cura.model.FFBCategory
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class FFBConditionAreaMapper :
  AssessmentConditionsAreaMapper<FFBConditionValueSetLevel1, FFBConditionAreaDTO, FFBCategory>() {

  /**
   * Builds a new category from the DTO: the code becomes a codeable concept, citizenId becomes the
   * patient reference, and partialAnalysis becomes notes.
   */
  override fun fromDTOToNewModel(areaDTO: FFBConditionAreaDTO): FFBCategory =
    FFBCategory(
      code = areaDTO.code.toCodeableConcept<ValueSetDeclaration>(),
      patient = Reference(areaDTO.citizenId),
      notes = areaDTO.partialAnalysis,
      verificationStatus = ConditionVerificationStatusEnum.CONFIRMED,
    )

  override fun fromDTOToModel(areaDTO: FFBConditionAreaDTO, area: FFBCategory) {
    // The base copies the shared fields first, and then the FFB-specific notes are set from
    // partialAnalysis.
    super.fromDTOToModel(areaDTO, area)
    area.notes = areaDTO.partialAnalysis
  }

  override fun fromModelToDTO(area: FFBCategory, areaDTO: FFBConditionAreaDTO, timestampsDTO: ClientTimestampsDTO?, followUpDTO: FollowUpDTO?
  ) {
    // The base overload used here takes only the timestamps, so only the timestamps reach the
    // shared mapping.
    super.fromModelToDTO(area, areaDTO, timestampsDTO)
    areaDTO.partialAnalysis = area.notes
  }

  /**
   * Returns a new, empty FFB area DTO on each call.
   */
  override fun createNewAreaDTO(): FFBConditionAreaDTO {
    return FFBConditionAreaDTO()
  }
}
