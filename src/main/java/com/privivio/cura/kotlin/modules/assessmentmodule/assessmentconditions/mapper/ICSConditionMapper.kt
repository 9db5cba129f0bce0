/*
 * Converts ICS conditions between the stored model (ICSCondition) and its DTO (ICSConditionDTO) in
 * both directions, fitting the ICS value sets and types into the generic
 * AssessmentConditionsMapper. Area work goes to a new ICSConditionAreaMapper on each call. That
 * mapper builds area DTOs and also decides whether an area is active. Both update methods call the
 * superclass version first, then copy the area, the assessed date, the four notes and the
 * severity/score one field at a time. fromDTOToNewModel builds a fresh model instead of updating
 * one, with a fixed verification status.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.cura.model.ICSCondition
import com.privivio.cura.kotlin.cura.model.ICSConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ICSConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class ICSConditionMapper :
    AssessmentConditionsMapper<ICSConditionValueSet,ICSConditionValueSetLevel1,ICSConditionValueSetLevel2,ICSConditionAreaDTO,ICSCondition,ICSConditionDTO>()
{
    /**
     * Builds a complete area DTO with no timestamps or follow-up and keeps only its isRelevant
     * flag; the cast throws ClassCastException if the entity is not an ICSConditionArea.
     */
    override fun isAreaActive(area: Entity): Boolean {
        return ICSConditionAreaMapper().mapToAreaDTO(area as ICSConditionArea,null,null).isRelevant
    }

    override fun createAndMapConditionAreaDTO(
        area: Entity,
        timestampsDTO: ClientTimestampsDTO,
        followUpDTO: FollowUpDTO?
    ): ICSConditionAreaDTO {
        // A new area mapper is created on every call, so no state carries over between calls.
        val mapper = ICSConditionAreaMapper()

        return mapper.mapToAreaDTO(area as ICSConditionArea,timestampsDTO,followUpDTO)
    }

    override fun createNewConditionDTO(): ICSConditionDTO {
        return ICSConditionDTO()
    }

    /**
     * A missing area code is treated as an error and throws PlatformServiceException, so callers
     * never get a null code.
     */
    override fun getAreaCodeFromCondition(condition: ICSCondition): String {
        return condition.area.code
            ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
    }

    override fun fromModelToDTO(
        condition: ICSCondition,
        timestampsDTO: ClientTimestampsDTO,
        conditionDTO: ICSConditionDTO,
        conditionsMappingsByType: Map<String, List<String>>?,
        fullValueSet: ValueSetDTO<ICSConditionValueSet>?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
        followUpDTO: FollowUpDTO?
    ) {
        // The superclass mapping runs first; the ICS-specific fields below are then written onto
        // the same conditionDTO.
        super.fromModelToDTO(condition,timestampsDTO, conditionDTO, conditionsMappingsByType,fullValueSet,unfinishedDocumentation,followUpDTO)

        conditionDTO.area = CodeDTO.mapDTO(condition.area)
        // The model's lastAssertedDate is carried in the DTO's lastAssessedDate, so the two names
        // must stay paired in both directions.
        conditionDTO.lastAssessedDate = condition.lastAssertedDate
        conditionDTO.noteFromChild = condition.noteFromChild
        conditionDTO.noteFromParents = condition.noteFromParents
        conditionDTO.noteFromOthers = condition.noteFromOthers
        conditionDTO.noteFromProfessional = condition.noteFromProfessional
        // Severity is optional: when the model has none, score stays null instead of becoming an
        // empty code.
        conditionDTO.score = condition.severity?.let { CodeDTO.mapDTO(it) }

    }

    override fun fromDTOToModel(conditionDTO: ICSConditionDTO, condition: ICSCondition) {
        super.fromDTOToModel(conditionDTO,condition)

        // The area coding is built against the generic ValueSetDeclaration rather than a specific
        // ICS value set.
        condition.area = conditionDTO.area.toCoding<ValueSetDeclaration>()
        condition.lastAssertedDate = conditionDTO.lastAssessedDate
        condition.noteFromChild = conditionDTO.noteFromChild
        condition.noteFromParents = conditionDTO.noteFromParents
        condition.noteFromOthers = conditionDTO.noteFromOthers
        condition.noteFromProfessional = conditionDTO.noteFromProfessional
        // The assignment is unconditional, so a null score in the DTO clears any existing severity
        // on the model.
        condition.severity = conditionDTO.score?.toCodeableConcept<ValueSetDeclaration>()
    }

    override fun fromDTOToNewModel(conditionDTO: ICSConditionDTO): ICSCondition {
        // Verification status is always CONFIRMED whatever the DTO holds, and the patient
        // reference is built from citizenId; unlike fromDTOToModel here, this path also sets code
        // from the DTO.
        return ICSCondition(
            patient = Reference(conditionDTO.citizenId),
            area = conditionDTO.area.toCoding<ValueSetDeclaration>(),
            code = conditionDTO.code.toCodeableConcept<ValueSetDeclaration>(),
            verificationStatus = ConditionVerificationStatusEnum.CONFIRMED,
            lastAssertedDate = conditionDTO.lastAssessedDate,
            noteFromChild = conditionDTO.noteFromChild,
            noteFromParents = conditionDTO.noteFromParents,
            noteFromOthers = conditionDTO.noteFromOthers,
            noteFromProfessional = conditionDTO.noteFromProfessional,
            severity = conditionDTO.score?.toCodeableConcept<ValueSetDeclaration>()
        )
    }
}
