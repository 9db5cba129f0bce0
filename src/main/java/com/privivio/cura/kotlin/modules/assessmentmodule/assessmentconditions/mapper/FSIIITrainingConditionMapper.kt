/*
 * Converts between the FSIII training condition DTO and its model, and supplies the area-related
 * hooks that AssessmentConditionsMapper declares. Creating a model fixes verification status to
 * CONFIRMED. Updating a model and mapping a model to a DTO both call the base mapping first, then
 * copy area coding, last assessed date, notes, abatement and follow-up. The DTO's lastAssessedDate
 * corresponds to the model's lastAssertedDate. Area hooks cast the generic Entity to
 * FSIIITrainingConditionArea and delegate to a new FSIIITrainingConditionAreaMapper, so they
 * expect that concrete type.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.cura.model.FSIIITrainingCondition
import com.privivio.cura.kotlin.cura.model.FSIIITrainingConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

/**
 * Mapper that maps between [FSIIITrainingConditionDTO] and [FSIIITrainingCondition] model.
 */
class FSIIITrainingConditionMapper : AssessmentConditionsMapper<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionAreaDTO, FSIIITrainingCondition, FSIIITrainingConditionDTO>() {

    override fun fromDTOToNewModel(conditionDTO: FSIIITrainingConditionDTO): FSIIITrainingCondition {
        // The condition code becomes a codeable concept while the area is stored as a single
        // coding; the DTO's lastAssessedDate fills the model's lastAssertedDate.
        return FSIIITrainingCondition(
            patient = Reference(conditionDTO.citizenId),
            code = conditionDTO.code.toCodeableConcept<ValueSetDeclaration>(),
            area = conditionDTO.area.toCoding<ValueSetDeclaration>(),
            lastAssertedDate = conditionDTO.lastAssessedDate,
            notes = conditionDTO.notes,
            abatement = conditionDTO.abatementDate,
            followUp = MapperHelper.mapFollowUp(conditionDTO.followUp),
            verificationStatus = ConditionVerificationStatusEnum.CONFIRMED
        )
    }

    @Throws(PlatformServiceException::class)
    override fun fromDTOToModel(conditionDTO: FSIIITrainingConditionDTO, condition: FSIIITrainingCondition) {
        // Base fields are mapped before the training-specific ones, so the assignments below
        // determine the final values of the fields they set.
        super.fromDTOToModel(conditionDTO, condition)
        condition.area = conditionDTO.area.toCoding<ValueSetDeclaration>()
        condition.lastAssertedDate = conditionDTO.lastAssessedDate
        condition.notes = conditionDTO.notes
        condition.abatement = conditionDTO.abatementDate
        condition.followUp = MapperHelper.mapFollowUp(conditionDTO.followUp)
    }

    @Throws(PlatformServiceException::class)
    override fun fromModelToDTO(
        condition: FSIIITrainingCondition,
        timestampsDTO: ClientTimestampsDTO,
        conditionDTO: FSIIITrainingConditionDTO,
        conditionsMappingsByType: Map<String, List<String>>?,
        fullValueSet: ValueSetDTO<FSIIITrainingConditionValueSet>?,
        unfinishedDocumentation: UnfinishedDocumentationDTO?,
        followUpDTO: FollowUpDTO?
    ) {
        super.fromModelToDTO(condition, timestampsDTO, conditionDTO, conditionsMappingsByType, fullValueSet, unfinishedDocumentation, followUpDTO)
        // The area coding is turned back into a CodeDTO; followUpDTO goes both to the base call
        // and directly onto the DTO, while the condition's own followUp field is not read.
        conditionDTO.area = CodeDTO.mapDTO(condition.area)
        conditionDTO.lastAssessedDate = condition.lastAssertedDate
        conditionDTO.notes = condition.notes
        conditionDTO.abatementDate = condition.abatement
        conditionDTO.followUp = followUpDTO
        // The mapping status is derived from the condition id and the per-type mappings map, which
        // may be null.
        conditionDTO.conditionMappingStatus = AssessmentConditionMappingMapper.mapToConditionMappingStatusDTO(condition.id, conditionsMappingsByType)
    }

    /**
     * Returns the area's code; if the area coding has no code, a PlatformServiceException is
     * thrown instead of returning an empty value, and its message always reports the resource as
     * null.
     */
    override fun getAreaCodeFromCondition(condition: FSIIITrainingCondition): String {
        return condition.area.code
            ?: throw PlatformServiceException("Required value for field: code of type: ${String::class.simpleName} not found for resource: null")
    }

    override fun createNewConditionDTO(): FSIIITrainingConditionDTO {
        return FSIIITrainingConditionDTO()
    }

    override fun createAndMapConditionAreaDTO(
        area: Entity,
        timestampsDTO: ClientTimestampsDTO,
        followUpDTO: FollowUpDTO?
    ): FSIIITrainingConditionAreaDTO {
        // The hard cast throws ClassCastException for any entity that is not an
        // FSIIITrainingConditionArea.
        return FSIIITrainingConditionAreaMapper().mapToAreaDTO(area as FSIIITrainingConditionArea, timestampsDTO, followUpDTO)
    }

    /**
     * The safe cast makes a null area, or an entity of another type, yield null instead of
     * throwing.
     */
    override fun getNotesForArea(area: Entity?): String? = (area as? FSIIITrainingConditionArea)?.notes

    override fun isAreaActive(area: Entity): Boolean {
        // Runs the full area-to-DTO mapping with no timestamps or follow-up, only to read
        // relevance and closed state from the result.
        val areaDTO = FSIIITrainingConditionAreaMapper().mapToAreaDTO(area as FSIIITrainingConditionArea, null, null)
        // Active requires both: for example, a relevant but closed area gives false, and so does
        // an open one that is not relevant.
        return areaDTO.isRelevant && !areaDTO.isClosed
    }
}
