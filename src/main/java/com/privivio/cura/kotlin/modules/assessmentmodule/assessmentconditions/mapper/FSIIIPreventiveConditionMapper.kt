/*
 * Converts FSIII preventive conditions between the stored model and the DTO, and answers the area
 * questions the shared condition base mapper asks. Creation builds a new model straight from the
 * DTO. Update and read each call the base mapping first and then copy area, assessed date, notes,
 * abatement and follow-up. Reading also attaches a mapping status keyed by the condition id. Area
 * hooks delegate to a freshly created FSIIIPreventiveConditionAreaMapper and cast their Entity
 * argument to FSIIIPreventiveConditionArea.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveCondition
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class FSIIIPreventiveConditionMapper : AssessmentConditionsMapper<FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionAreaDTO, FSIIIPreventiveCondition, FSIIIPreventiveConditionDTO>()
{
    /**
     * Builds a new model from the DTO with verification status fixed to CONFIRMED. The DTO's
     * lastAssessedDate becomes lastAssertedDate and abatementDate becomes abatement.
     */
    override fun fromDTOToNewModel(conditionDTO: FSIIIPreventiveConditionDTO): FSIIIPreventiveCondition
    {
        return FSIIIPreventiveCondition(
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
    override fun fromDTOToModel(conditionDTO: FSIIIPreventiveConditionDTO, condition: FSIIIPreventiveCondition)
    {
        // Must come before the assignments below, so that the area, dates, notes and follow-up set
        // here win over whatever the base mapping wrote.
        super.fromDTOToModel(conditionDTO, condition)

        condition.area = conditionDTO.area.toCoding<ValueSetDeclaration>()
        condition.lastAssertedDate = conditionDTO.lastAssessedDate
        condition.notes = conditionDTO.notes
        condition.abatement = conditionDTO.abatementDate
        condition.followUp = MapperHelper.mapFollowUp(conditionDTO.followUp)
    }

    @Throws(PlatformServiceException::class)
    override fun fromModelToDTO(
        condition: FSIIIPreventiveCondition,
        timestampsDTO: ClientTimestampsDTO,
        conditionDTO: FSIIIPreventiveConditionDTO,
        conditionsMappingsByType: Map<String, List<String>>?,
        fullValueSet: ValueSetDTO<FSIIIPreventiveConditionValueSet>?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
        followUpDTO: FollowUpDTO?
    )
    {
        // The base fills the shared DTO fields. The preventive-specific fields follow.
        super.fromModelToDTO(condition, timestampsDTO, conditionDTO, conditionsMappingsByType, fullValueSet, unfinishedDocumentation, followUpDTO)

        conditionDTO.area = CodeDTO.mapDTO(condition.area)
        conditionDTO.lastAssessedDate = condition.lastAssertedDate
        conditionDTO.notes = condition.notes
        conditionDTO.abatementDate = condition.abatement
        // Taken from the followUpDTO argument rather than from condition.followUp. The caller must
        // supply it, and a null argument leaves the DTO with no follow-up.
        conditionDTO.followUp = followUpDTO
        // Resolved from the condition id and conditionsMappingsByType. The map may be null.
        conditionDTO.conditionMappingStatus =
            AssessmentConditionMappingMapper.mapToConditionMappingStatusDTO(condition.id, conditionsMappingsByType)
    }

    /**
     * An area coding without a code raises PlatformServiceException rather than producing a null
     * area code.
     */
    override fun getAreaCodeFromCondition(condition: FSIIIPreventiveCondition): String = condition.area.code ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")

    override fun createNewConditionDTO(): FSIIIPreventiveConditionDTO = FSIIIPreventiveConditionDTO()

    override fun createAndMapConditionAreaDTO(area: Entity, timestampsDTO: ClientTimestampsDTO, followUpDTO: FollowUpDTO?): FSIIIPreventiveConditionAreaDTO
    {
        // Unchecked cast: an Entity of any other type throws ClassCastException.
        return FSIIIPreventiveConditionAreaMapper().mapToAreaDTO(area as FSIIIPreventiveConditionArea, timestampsDTO, followUpDTO)
    }

    /**
     * Safe cast, so a null area or an area of a different type returns null notes.
     */
    override fun getNotesForArea(area: Entity?): String? = (area as? FSIIIPreventiveConditionArea)?.notes

    override fun isAreaActive(area: Entity): Boolean
    {
        // Maps without timestamps or follow-up, since only relevance and closure are read. A
        // non-preventive area entity fails here with ClassCastException.
        val areaDTO = FSIIIPreventiveConditionAreaMapper().mapToAreaDTO(area as FSIIIPreventiveConditionArea, null, null)
        // Active means relevant and not closed. For example, isRelevant true with isClosed true
        // gives false.
        return areaDTO.isRelevant && !areaDTO.isClosed
    }
}
