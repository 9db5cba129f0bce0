/*
 * Base mapper between assessment condition models and their DTOs, generic over the full value set,
 * its area level and its condition level. mapToCardDTO groups conditions by the area code that a
 * subclass extracts. It then builds one card area per area code, mapping and sorting each area's
 * conditions with timestamps, unfinished documentation and follow-ups looked up from the given
 * maps. Condition DTOs are always created by createNewConditionDTO and filled by the overridable
 * fromModelToDTO, which also marks a condition expired when its code is missing from the full
 * value set. The overview, new-DTO and DTO-to-model methods are separate entry points, and the
 * protected hooks default to false or null.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.IAssessmentCondition
import com.privivio.cura.kotlin.cura.model.Unfinished
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionDTOComparator
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsCardAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsCardDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

abstract class AssessmentConditionsMapper<V : ValueSetDeclaration, VL1 : ValueSetDeclaration, VL2 : ValueSetDeclaration, A : AssessmentConditionAreaDTO<VL1>, F : IAssessmentCondition, D : AssessmentConditionDTO<VL1, VL2>> {

	@Throws(PlatformServiceException::class)
	fun mapToCardDTO(
		fullValueSet: ValueSetDTO<V>,
		areaValueSet: ValueSetDTO<VL1>,
		conditionValueSet: ValueSetDTO<VL2>,
		conditions: List<F>,
		areasMap: Map<String, Entity>,
		timestamps: Map<Entity, ClientTimestampsDTO>,
		unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>,
		followUps: Map<Id, FollowUpDTO>,
	): AssessmentConditionsCardDTO<VL1, VL2, D> {
		val cardDTO = AssessmentConditionsCardDTO<VL1, VL2, D>()
		// Conditions whose area code matches no code in areaValueSet are grouped but never read
		// below, so they do not appear on the card.
		val conditionsByArea: Map<String, List<F>> = conditions
			.groupBy { getAreaCodeFromCondition(it) }

		// Produces one area DTO per code in areaValueSet, in its order, even when an area has
		// neither an entity nor conditions. For example, three area codes with conditions only
		// under the second give three areas, two of them without conditions.
		val areaDTOs = areaValueSet.codes.map {
			val areaEntity = areasMap[it.code.code]
			val areaConditions = conditionsByArea[it.code.code]

			// The area id is set only for an existing entity that isAreaActive accepts; with the
			// default isAreaActive it is always null.
			mapToCardAreaDTO(
				fullValueSet = fullValueSet,
				areaCode = it.code,
				conditionValueSet = conditionValueSet,
				areaId = areaEntity?.takeIf { isAreaActive(it) }?.id,
				notes = getNotesForArea(areaEntity),
				conditions = areaConditions,
				timestamps = timestamps,
				unfinishedDocumentations = unfinishedDocumentations,
				followUps = followUps
			)
		}

		cardDTO.areas = areaDTOs
		return cardDTO
	}

	/**
	 * The default treats every area as inactive, so card areas carry no id unless a subclass
	 * overrides this.
	 */
	protected open fun isAreaActive(area: Entity): Boolean = false

	/**
	 * The default supplies no notes; mapToCardAreaDTO only takes notes that are non-blank.
	 */
	protected open fun getNotesForArea(area: Entity?): String? = null

	/**
	 * A null area gives a null area DTO without checking timestamps. A non-null area with a null
	 * timestampsDTO throws PlatformServiceException, and the check runs before
	 * createAndMapConditionAreaDTO, so it throws even when that hook would return null.
	 */
	@Throws(PlatformServiceException::class)
	fun mapToOverviewArea(
		code: CodeDTO<VL1>,
		area: Entity?,
		timestampsDTO: ClientTimestampsDTO?,
		areConditionsScorable: Boolean,
		followUpDTO: FollowUpDTO?,
	): AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> {
		val assessmentConditionsOverviewAreaDTO: AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> = AssessmentConditionsOverviewAreaDTO()
		assessmentConditionsOverviewAreaDTO.code = code
		assessmentConditionsOverviewAreaDTO.area = area?.let {
			createAndMapConditionAreaDTO(
				it,
				timestampsDTO ?: throw PlatformServiceException(
					"Required value for field: timestampsDTO of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: null"
				),
				followUpDTO
			)
		}
		assessmentConditionsOverviewAreaDTO.areConditionsScorable = areConditionsScorable
		return assessmentConditionsOverviewAreaDTO
	}

	/**
	 * Hook for building the area DTO of an overview area; the default returns null, so overview
	 * areas have no area DTO unless this is overridden.
	 */
	protected open fun createAndMapConditionAreaDTO(
		area: Entity,
		timestampsDTO: ClientTimestampsDTO,
		followUpDTO: FollowUpDTO?,
	): A? = null

	fun mapToOverviewCondition(
		code: CodeDTO<VL2>,
		subConditionCodes: List<CodeDTO<V>>?,
		areSubConditionsScorable: Boolean,
		hasReferencedConditions: Boolean,
	): AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> {
		val assessmentConditionsOverviewConditionDTO: AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> = AssessmentConditionsOverviewConditionDTO()
		assessmentConditionsOverviewConditionDTO.code = code
		// A null or empty list leaves subConditionCodes as the new DTO sets it; otherwise map
		// copies the codes into a new list, so later changes to the caller's list do not reach the
		// DTO.
		if (!subConditionCodes.isNullOrEmpty()) {
			assessmentConditionsOverviewConditionDTO.subConditionCodes = subConditionCodes.map { it }
		}
		assessmentConditionsOverviewConditionDTO.areSubConditionsScorable = areSubConditionsScorable
		assessmentConditionsOverviewConditionDTO.hasReferencedConditions = hasReferencedConditions
		return assessmentConditionsOverviewConditionDTO
	}

	/**
	 * Public path that passes conditionsMappingsByType on to fromModelToDTO; the card path uses
	 * the private overload, which passes null instead. A null fullValueSet makes fromModelToDTO
	 * throw.
	 */
	@Throws(PlatformServiceException::class)
	fun mapToConditionDTO(
		condition: F,
		timestampsDTO: ClientTimestampsDTO,
		conditionsMappingsByType: Map<String, List<String>>,
		fullValueSet: ValueSetDTO<V>?,
		unfinishedDocumentation: UnfinishedDocumentationDTO?,
		followUpDTO: FollowUpDTO?,
	): D {
		val dto = createNewConditionDTO()
		fromModelToDTO(condition, timestampsDTO, dto, conditionsMappingsByType, fullValueSet,
			unfinishedDocumentation, followUpDTO)
		return dto
	}

	@Throws(PlatformServiceException::class)
	private fun mapToCardAreaDTO(
		fullValueSet: ValueSetDTO<V>?,
		areaCode: CodeDTO<VL1>,
		conditionValueSet: ValueSetDTO<VL2>?,
		areaId: Id?,
		notes: String?,
		conditions: List<F>?,
		timestamps: Map<Entity, ClientTimestampsDTO>,
		unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>,
		followUps: Map<Id, FollowUpDTO>,
	): AssessmentConditionsCardAreaDTO<VL1, VL2, D> {
		val dto = AssessmentConditionsCardAreaDTO<VL1, VL2, D>(areaCode)
		// Sorting happens only when there are conditions, so a null conditionValueSet throws only
		// for areas that have some.
		if (!conditions.isNullOrEmpty()) {
			dto.conditions = mapToConditionDTOs(conditions, timestamps, fullValueSet, unfinishedDocumentations, followUps)
				.sortedWith(AssessmentConditionDTOComparator(conditionValueSet ?: throw PlatformServiceException(
					"Required value for field: conditionValueSet of type: ${ValueSetDTO::class.simpleName} not found for resource: null"
				)))
		}
		dto.id = areaId
		// Null or blank notes leave the DTO's notes untouched.
		if (!notes.isNullOrBlank()) {
			dto.notes = notes
		}
		return dto
	}

	/**
	 * Must return the same string as the code.code of the matching area in areaValueSet, because
	 * mapToCardDTO matches the two to place conditions under areas.
	 */
	protected abstract fun getAreaCodeFromCondition(condition: F): String

	/**
	 * Code and area both come from the same conditionCode in fullValueSet: the code via getCode
	 * and the area via getTopLevelCode, each cast to its level's CodeDTO type. lastAssessedDate
	 * starts at the current local time aligned to the minute.
	 */
	fun mapToNewConditionDTO(citizenId: Id, originalId: Id?, conditionCode: String, fullValueSet: ValueSetDTO<V>): D {
		val dto = createNewConditionDTO()
		dto.citizenId = citizenId
		dto.originalId = originalId
		val lookup = ValueSetLookUp(fullValueSet)
		val code: CodeDTO<VL2> = lookup.getCode(conditionCode) as CodeDTO<VL2>
		dto.code = code
		val area: CodeDTO<VL1> = lookup.getTopLevelCode(conditionCode) as CodeDTO<VL1>
		dto.area = area
		dto.lastAssessedDate = DateHelper.localNowMinuteAligned
		return dto
	}

	@Throws(PlatformServiceException::class)
	private fun mapToConditionDTOs(
		conditions: List<F>,
		timestamps: Map<Entity, ClientTimestampsDTO>,
		fullValueSet: ValueSetDTO<V>?,
		unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>,
		followUps: Map<Id, FollowUpDTO>,
	): List<D> {
		// Each condition needs a timestamps entry keyed by the condition itself, or mapping the
		// whole list throws. Unfinished documentation and follow-up are optional and are looked up
		// by condition.unfinished and by the entity id.
		return conditions.map { condition ->
			val timestampsDTO = timestamps[condition]
				?: throw PlatformServiceException("Required value of type: ${ClientTimestampsDTO::class.simpleName}")
			val unfinishedDocumentation = unfinishedDocumentations[condition.unfinished]
			val followUp = followUps[(condition as Entity).id]
			mapToConditionDTO(condition, timestampsDTO, fullValueSet, unfinishedDocumentation, followUp)
		}
	}

	/**
	 * Same as the public mapToConditionDTO but without condition mappings.
	 */
	@Throws(PlatformServiceException::class)
	private fun mapToConditionDTO(
		condition: F,
		timestampsDTO: ClientTimestampsDTO,
		fullValueSet: ValueSetDTO<V>?,
		unfinishedDocumentation: UnfinishedDocumentationDTO?,
		followUpDTO: FollowUpDTO?,
	): D {
		val dto = createNewConditionDTO()
		fromModelToDTO(condition, timestampsDTO, dto, null, fullValueSet,
			unfinishedDocumentation, followUpDTO)
		return dto
	}

	@Throws(PlatformServiceException::class)
	fun mapToConditionModel(conditionDTO: D, condition: F) {
		fromDTOToModel(conditionDTO, condition)
	}

	protected abstract fun createNewConditionDTO(): D

	/**
	 * Copies only code and patient reference onto the model; other fields are left to overrides.
	 */
	@Throws(PlatformServiceException::class)
	protected open fun fromDTOToModel(conditionDTO: D, condition: F) {
		condition.code = conditionDTO.code.toCodeableConcept<ValueSetDeclaration>()
		condition.patient = Reference(conditionDTO.citizenId)
	}

	@Throws(PlatformServiceException::class)
	abstract fun fromDTOToNewModel(conditionDTO: D): F

	@Throws(PlatformServiceException::class)
	protected open fun fromModelToDTO(
		condition: F,
		timestampsDTO: ClientTimestampsDTO,
		conditionDTO: D,
		conditionsMappingsByType: Map<String, List<String>>?,
		fullValueSet: ValueSetDTO<V>?,
		unfinishedDocumentation: UnfinishedDocumentationDTO?,
		followUpDTO: FollowUpDTO?,
	) {
		// Fields are written before the checks below, so on a throw the DTO is partly filled; in
		// the shown callers it is a local that is dropped as the exception propagates.
		conditionDTO.id = (condition as Entity).id
		conditionDTO.citizenId = condition.patient.id
		conditionDTO.code = CodeDTO.mapDTO(condition.code)
		conditionDTO.unfinished = unfinishedDocumentation
		conditionDTO.timestamps = timestampsDTO
		// The code string is read back from the DTO just set, and a null code throws.
		val code = conditionDTO.code.code ?: throw PlatformServiceException(
			"Required value for field: conditionDTO.code.code of type: ${String::class.simpleName} not found for resource: null"
		)
		// A null fullValueSet always throws here, after the code check. mapToCardDTO never passes
		// null, but the public mapToConditionDTO can.
		if (fullValueSet == null) {
			throw PlatformServiceException(
				"Required value for field: fullValueSet of type: ${ValueSetDTO::class.simpleName} not found for resource: null"
			)
		}
		conditionDTO.isExpired = isCodeExpired(code, fullValueSet)
	}

	/**
	 * A code absent from the value set counts as expired. For example, if the full value set no
	 * longer lists the code stored on the condition, isExpired becomes true.
	 */
	private fun isCodeExpired(code: String, valueSet: ValueSetDTO<V>): Boolean {
		val lookup = ValueSetLookUp(valueSet)
		val foundCode: CodeDTO<V>? = lookup.getCodeOrNull(code)
		return foundCode == null
	}

}
