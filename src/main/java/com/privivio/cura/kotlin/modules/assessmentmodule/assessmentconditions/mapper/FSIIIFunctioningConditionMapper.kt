/*
 * Converts FSIII functioning conditions between their DTO form and the stored model, as a
 * specialisation of the generic assessment-conditions mapper with six type parameters. A new model
 * is built straight from a DTO, with its verification status fixed to confirmed. Updates in either
 * direction first run the base mapping and then copy the area, dates, notes, severities and
 * follow-up. Area entities are passed to FSIIIFunctioningConditionAreaMapper, both to build area
 * DTOs and to decide whether an area is active.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningCondition
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class FSIIIFunctioningConditionMapper :
	AssessmentConditionsMapper<
			FSIIIFunctioningConditionValueSet,
			FSIIIFunctioningConditionValueSetLevel1,
			FSIIIFunctioningConditionValueSetLevel2,
			FSIIIFunctioningConditionAreaDTO,
			FSIIIFunctioningCondition,
			FSIIIFunctioningConditionDTO>() {

	/**
	 * Area and code are always converted, while severity and targetSeverity stay null when the DTO
	 * has none. The DTO's lastAssessedDate is stored as the model's lastAssertedDate.
	 */
	override fun fromDTOToNewModel(conditionDTO: FSIIIFunctioningConditionDTO): FSIIIFunctioningCondition {
		return FSIIIFunctioningCondition(
			area = conditionDTO.area.toCoding<ValueSetDeclaration>(),
			code = conditionDTO.code.toCodeableConcept<ValueSetDeclaration>(),
			patient = Reference(conditionDTO.citizenId),
			verificationStatus = ConditionVerificationStatusEnum.CONFIRMED,
			abatement = conditionDTO.abatementDate,
			followUp = MapperHelper.mapFollowUp(conditionDTO.followUp),
			lastAssertedDate = conditionDTO.lastAssessedDate,
			notes = conditionDTO.notes,
			severity = conditionDTO.severity?.toCodeableConcept<ValueSetDeclaration>(),
			targetSeverity = conditionDTO.targetSeverity?.toCodeableConcept<ValueSetDeclaration>()
		)
	}

	override fun fromDTOToModel(
		conditionDTO: FSIIIFunctioningConditionDTO,
		condition: FSIIIFunctioningCondition
	) {
		// Runs the shared mapping first, so any field the base also writes is overwritten by the
		// assignments below.
		super.fromDTOToModel(conditionDTO, condition)

		// Unlike fromDTOToNewModel, this does not set code, patient or verificationStatus here, so
		// those keep whatever the existing model or the base mapping gave them.
		condition.area = conditionDTO.area.toCoding<ValueSetDeclaration>()
		condition.lastAssertedDate = conditionDTO.lastAssessedDate
		condition.notes = conditionDTO.notes
		condition.abatement = conditionDTO.abatementDate
		condition.severity = conditionDTO.severity?.toCodeableConcept<ValueSetDeclaration>()
		condition.targetSeverity = conditionDTO.targetSeverity?.toCodeableConcept<ValueSetDeclaration>()
		condition.followUp = MapperHelper.mapFollowUp(conditionDTO.followUp)

	}

	override fun fromModelToDTO(
		condition: FSIIIFunctioningCondition,
		timestampsDTO: ClientTimestampsDTO,
		conditionDTO: FSIIIFunctioningConditionDTO,
		conditionsMappingsByType: Map<String, List<String>>?,
		fullValueSet: ValueSetDTO<FSIIIFunctioningConditionValueSet>?,
		unfinishedDocumentation: UnfinishedDocumentationDTO?,
		followUpDTO: FollowUpDTO?
	) {
		super.fromModelToDTO(
			condition,
			timestampsDTO,
			conditionDTO,
			conditionsMappingsByType,
			fullValueSet,
			unfinishedDocumentation,
			followUpDTO
		)
		conditionDTO.area = CodeDTO.mapDTO(condition.area)
		conditionDTO.lastAssessedDate = condition.lastAssertedDate
		conditionDTO.notes = condition.notes
		conditionDTO.abatementDate = condition.abatement
		conditionDTO.severity = condition.severity?.let { CodeDTO.mapDTO(it) }
		conditionDTO.targetSeverity = condition.targetSeverity?.let { CodeDTO.mapDTO(it) }
		// Follow-up comes from the followUpDTO argument, not from condition.followUp, so passing
		// null leaves the DTO without a follow-up even when the model has one.
		conditionDTO.followUp = followUpDTO
		// Mapping status is derived from the condition id and the per-type mappings map, which may
		// be null.
		conditionDTO.conditionMappingStatus =
			AssessmentConditionMappingMapper.mapToConditionMappingStatusDTO(condition.id, conditionsMappingsByType)
	}

	/**
	 * A missing area code throws PlatformServiceException instead of falling back to a default, so
	 * callers that need the code fail loudly on incomplete areas.
	 */
	override fun getAreaCodeFromCondition(condition: FSIIIFunctioningCondition): String {
		return condition.area.code
			?: throw PlatformServiceException(
				"Required value for field: code of type: ${String::class.simpleName} not found for resource: null"
			)
	}

	override fun createNewConditionDTO(): FSIIIFunctioningConditionDTO {
		return FSIIIFunctioningConditionDTO()
	}

	override fun createAndMapConditionAreaDTO(
		area: Entity,
		timestampsDTO: ClientTimestampsDTO,
		followUpDTO: FollowUpDTO?
	): FSIIIFunctioningConditionAreaDTO {
		// The unchecked cast throws ClassCastException for any Entity that is not an
		// FSIIIFunctioningConditionArea. A new area mapper is created on each call.
		return FSIIIFunctioningConditionAreaMapper().mapToAreaDTO(
			area = area as FSIIIFunctioningConditionArea,
			timestampsDTO = timestampsDTO,
			followUpDTO = followUpDTO
		)
	}

	override fun isAreaActive(area: Entity): Boolean {
		// Timestamps and follow-up are passed as null because only isRelevant and isClosed are
		// read. For example, an area that is relevant but closed yields false.
		val areaDto = FSIIIFunctioningConditionAreaMapper().mapToAreaDTO(area as FSIIIFunctioningConditionArea, null, null)

		return areaDto.isRelevant && !areaDto.isClosed
	}

	override fun getNotesForArea(area: Entity?): String? {
		// The safe cast returns null for a null or foreign area rather than throwing, unlike the
		// two area methods above.
		return (area as? FSIIIFunctioningConditionArea)?.notes
	}
}
