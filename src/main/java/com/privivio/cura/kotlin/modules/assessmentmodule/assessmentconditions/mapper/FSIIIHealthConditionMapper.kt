/*
 * Converts FSIII health conditions between the stored model and the DTO in both directions, and
 * supplies the area hooks that the shared condition base mapper calls. Creating builds a fresh
 * model from a DTO. Updating lets the base mapping run first and then overwrites the area, dates,
 * notes and follow-up. Reading does the same in reverse and also adds the mapping status. Area
 * hooks pass area entities to a newly created FSIIIHealthConditionAreaMapper, so they expect
 * FSIIIHealthConditionArea instances.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.cura.model.FSIIIHealthCondition
import com.privivio.cura.kotlin.cura.model.FSIIIHealthConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class FSIIIHealthConditionMapper : AssessmentConditionsMapper<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionAreaDTO, FSIIIHealthCondition, FSIIIHealthConditionDTO>()
{
    /**
     * Builds a new model from the DTO. Verification status is set to CONFIRMED whatever the DTO
     * holds, and the DTO's lastAssessedDate and abatementDate land in the model's lastAssertedDate
     * and abatement.
     */
    override fun fromDTOToNewModel(conditionDTO: FSIIIHealthConditionDTO): FSIIIHealthCondition
    {
        return FSIIIHealthCondition(
                patient = Reference(conditionDTO.citizenId),
                code = conditionDTO.code.toCodeableConcept<ValueSetDeclaration>(),
                area = conditionDTO.area.toCoding<ValueSetDeclaration>(),
                lastAssertedDate = conditionDTO.lastAssessedDate,
                notes = conditionDTO.notes,
                abatement = conditionDTO.abatementDate,
                followUp = MapperHelper.mapFollowUp(conditionDTO.followUp),
                verificationStatus = ConditionVerificationStatusEnum.CONFIRMED,
        )
    }

    @Throws(PlatformServiceException::class)
    override fun fromDTOToModel(conditionDTO: FSIIIHealthConditionDTO, condition: FSIIIHealthCondition)
    {
        // Runs first so that the area, dates, notes and follow-up assigned below replace any value
        // the base mapping set for those fields.
        super.fromDTOToModel(conditionDTO, condition)

        condition.area = conditionDTO.area.toCoding<ValueSetDeclaration>()
        condition.lastAssertedDate = conditionDTO.lastAssessedDate
        condition.notes = conditionDTO.notes
        condition.abatement = conditionDTO.abatementDate
        condition.followUp = MapperHelper.mapFollowUp(conditionDTO.followUp)
    }

    @Throws(PlatformServiceException::class)
    override fun fromModelToDTO(
        condition: FSIIIHealthCondition,
        timestampsDTO: ClientTimestampsDTO,
        conditionDTO: FSIIIHealthConditionDTO,
        conditionsMappingsByType: Map<String, List<String>>?,
        fullValueSet: ValueSetDTO<FSIIIHealthConditionValueSet>?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
        followUpDTO: FollowUpDTO?
    )
    {
        // The base mapping fills the shared fields before the FSIII-specific fields are copied
        // below.
        super.fromModelToDTO(condition, timestampsDTO, conditionDTO, conditionsMappingsByType, fullValueSet, unfinishedDocumentation, followUpDTO)

        conditionDTO.area = CodeDTO.mapDTO(condition.area)
        conditionDTO.lastAssessedDate = condition.lastAssertedDate
        conditionDTO.notes = condition.notes
        conditionDTO.abatementDate = condition.abatement
        // Follow-up comes from the caller's argument, not from condition.followUp, so a null
        // followUpDTO leaves the DTO without follow-up even when the model has one.
        conditionDTO.followUp = followUpDTO
        // The status is looked up by the condition's id in conditionsMappingsByType, which may be
        // null.
        conditionDTO.conditionMappingStatus = AssessmentConditionMappingMapper.mapToConditionMappingStatusDTO(condition.id, conditionsMappingsByType)
    }

    /**
     * Throws PlatformServiceException when the condition's area coding has no code, rather than
     * returning null.
     */
    override fun getAreaCodeFromCondition(condition: FSIIIHealthCondition): String = condition.area.code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")

    override fun createNewConditionDTO(): FSIIIHealthConditionDTO = FSIIIHealthConditionDTO()

    override fun createAndMapConditionAreaDTO(area: Entity, timestampsDTO: ClientTimestampsDTO, followUpDTO: FollowUpDTO?): FSIIIHealthConditionAreaDTO
    {
        // Unchecked cast: any other Entity type throws ClassCastException here.
        return FSIIIHealthConditionAreaMapper().mapToAreaDTO(area as FSIIIHealthConditionArea, timestampsDTO, followUpDTO)
    }

    /**
     * Safe cast: a null area, or an area of another type, yields null instead of an exception.
     */
    override fun getNotesForArea(area: Entity?): String? = (area as? FSIIIHealthConditionArea)?.notes

    override fun isAreaActive(area: Entity): Boolean
    {
        // Timestamps and follow-up are passed as null because only the two flags below are read.
        // An entity that is not an FSIIIHealthConditionArea throws ClassCastException at the cast.
        val areaDTO = FSIIIHealthConditionAreaMapper().mapToAreaDTO(area as FSIIIHealthConditionArea, null, null)
        // Example: isRelevant true and isClosed false gives true, while a relevant but closed area
        // gives false.
        return areaDTO.isRelevant && !areaDTO.isClosed
    }
}
