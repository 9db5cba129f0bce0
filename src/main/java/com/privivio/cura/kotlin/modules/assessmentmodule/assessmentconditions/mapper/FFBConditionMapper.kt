/*
 * Converts between FFB condition DTOs and FFBTheme model entities, including their nested
 * sub-themes and their parent area. For existing entities, the overrides first call the generic
 * AssessmentConditionsMapper base and then copy the theme-specific fields: area to themeCategory,
 * the assessed date, the three note fields and the sub-themes. Area entities go to a newly built
 * FFBConditionAreaMapper, which is also used to decide whether an area is active. Sub-themes are
 * converted one at a time by two private helpers, and a missing severity or score stays null on
 * both sides.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.cura.model.FFBCategory
import com.privivio.cura.kotlin.cura.model.FFBSubTheme
import com.privivio.cura.kotlin.cura.model.FFBTheme
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FFBConditionSubThemeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class FFBConditionMapper : AssessmentConditionsMapper<FFBConditionValueSet, FFBConditionValueSetLevel1, FFBConditionValueSetLevel2, FFBConditionAreaDTO, FFBTheme, FFBConditionDTO>() {

  /**
   * Builds a new theme. The DTO's area becomes themeCategory, lastAssessedDate is stored as
   * lastAssertedDate, and every sub-theme goes through mapSubThemeDTOToModel. Verification status
   * is fixed at CONFIRMED.
   */
  override fun fromDTOToNewModel(conditionDTO: FFBConditionDTO): FFBTheme =
    FFBTheme(
      code = conditionDTO.code.toCodeableConcept<ValueSetDeclaration>(),
      patient = Reference(conditionDTO.citizenId),
      themeCategory = conditionDTO.area.toCodeableConcept<ValueSetDeclaration>(),
      lastAssertedDate = conditionDTO.lastAssessedDate,
      noteFromCitizen = conditionDTO.noteFromCitizen,
      noteFromOthers = conditionDTO.noteFromOthers,
      noteFromProfessional = conditionDTO.noteFromProfessional,
      subTheme = conditionDTO.subThemes.map(::mapSubThemeDTOToModel),
      verificationStatus = ConditionVerificationStatusEnum.CONFIRMED
    )

  override fun fromDTOToModel(conditionDTO: FFBConditionDTO, condition: FFBTheme) {
    // Shared fields are copied by the base first, and the lines below overwrite the theme-specific
    // fields on the existing entity.
    super.fromDTOToModel(conditionDTO, condition)
    condition.themeCategory = conditionDTO.area.toCodeableConcept<ValueSetDeclaration>()
    condition.lastAssertedDate = conditionDTO.lastAssessedDate
    condition.noteFromCitizen = conditionDTO.noteFromCitizen
    condition.noteFromOthers = conditionDTO.noteFromOthers
    condition.noteFromProfessional = conditionDTO.noteFromProfessional
    // The sub-theme list is replaced as a whole, not merged, so sub-themes missing from the DTO
    // disappear from the model.
    condition.subTheme = conditionDTO.subThemes.map(::mapSubThemeDTOToModel)
  }

  override fun fromModelToDTO(condition: FFBTheme, timestampsDTO: ClientTimestampsDTO, conditionDTO: FFBConditionDTO, conditionsMappingsByType: Map<String, List<String>>?, fullValueSet: ValueSetDTO<FFBConditionValueSet>?, unfinishedDocumentation: UnfinishedDocumentationDTO?, followUpDTO: FollowUpDTO?) {
    // The base fills the shared DTO fields from all the context passed in, and the lines below add
    // the FFB-specific fields.
    super.fromModelToDTO(condition, timestampsDTO, conditionDTO, conditionsMappingsByType, fullValueSet, unfinishedDocumentation, followUpDTO)
    conditionDTO.area = CodeDTO.mapDTO(condition.themeCategory)
    conditionDTO.lastAssessedDate = condition.lastAssertedDate
    conditionDTO.noteFromCitizen = condition.noteFromCitizen
    conditionDTO.noteFromOthers = condition.noteFromOthers
    conditionDTO.noteFromProfessional = condition.noteFromProfessional
    // A null sub-theme list on the model becomes an empty list in the DTO, so the DTO field is
    // never set to null here.
    conditionDTO.subThemes = condition.subTheme?.map { mapSubThemeModelToDTO(it) } ?: emptyList()
  }

  /**
   * The area code is taken from the first coding of themeCategory. For example, codings [A, B]
   * yield A's code. A null or empty coding list, or a null code on the first entry, throws
   * PlatformServiceException.
   */
  override fun getAreaCodeFromCondition(condition: FFBTheme): String =
    condition.themeCategory.coding?.firstOrNull()?.code
      ?: throw PlatformServiceException(
        "Required value for field: themeCategory.coding[0].code of type: ${String::class.simpleName} not found for resource: null"
      )

  override fun createNewConditionDTO(): FFBConditionDTO {
    return FFBConditionDTO()
  }

  override fun createAndMapConditionAreaDTO(area: Entity, timestampsDTO: ClientTimestampsDTO, followUpDTO: FollowUpDTO?): FFBConditionAreaDTO {
    // The cast to FFBCategory throws ClassCastException if any other entity type is passed.
    return FFBConditionAreaMapper().mapToAreaDTO(area as FFBCategory, timestampsDTO, followUpDTO)
  }

  override fun isAreaActive(area: Entity): Boolean {
    // Builds a full area DTO with no timestamps and no follow-up, only to read its isRelevant
    // flag.
    return FFBConditionAreaMapper().mapToAreaDTO(area as FFBCategory, null, null).isRelevant
  }

  /**
   * The DTO's score becomes the model's severity, and a null score gives a null severity.
   */
  private fun mapSubThemeDTOToModel(subThemeDTO: FFBConditionSubThemeDTO): FFBSubTheme {
    return FFBSubTheme(
      code = subThemeDTO.code.toCodeableConcept<ValueSetDeclaration>(),
      severity = subThemeDTO.score?.toCodeableConcept<ValueSetDeclaration>()
    )
  }

  /**
   * The reverse of mapSubThemeDTOToModel: severity maps back to score, and null stays null.
   */
  private fun mapSubThemeModelToDTO(subTheme: FFBSubTheme): FFBConditionSubThemeDTO =
    FFBConditionSubThemeDTO().also {
      it.code = CodeDTO.mapDTO(subTheme.code)
      it.score = subTheme.severity?.let { severityCode -> CodeDTO.mapDTO(severityCode) }
    }
}
