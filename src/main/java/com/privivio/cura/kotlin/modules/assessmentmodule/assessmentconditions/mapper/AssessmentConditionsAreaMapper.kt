/*
 * Base mapper between assessment condition area models and their DTOs; subclasses supply the
 * concrete DTO instance and the creation of new models. mapToAreaDTO gets a blank DTO from
 * createNewAreaDTO and fills it through the overridable fromModelToDTO chain. mapToAreaModel
 * copies code and patient back onto an existing model. mapToNewAreaDTO starts a fresh DTO for a
 * citizen from a code resolved against the full value set.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.IAssessmentConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.AssessmentConditionAreaDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

abstract class AssessmentConditionsAreaMapper<VL1 : ValueSetDeclaration, A : AssessmentConditionAreaDTO<VL1>, F : IAssessmentConditionArea> {

	fun mapToAreaDTO(
		area: F,
		timestampsDTO: ClientTimestampsDTO?,
		followUpDTO: FollowUpDTO?,
	): A {
		val dto = createNewAreaDTO()
		fromModelToDTO(area, dto, timestampsDTO, followUpDTO)
		return dto
	}

	fun mapToAreaModel(areaDTO: A, area: F) {
		fromDTOToModel(areaDTO, area)
	}

	/**
	 * The stored code is whatever getTopLevelCode returns for the given code, not the given code
	 * itself, so the DTO always holds the top-level code from the value set.
	 */
	open fun mapToNewAreaDTO(citizenId: Id, originalId: Id?, code: String, fullValueSet: ValueSetDTO<VL1>): A {
		val lookup = ValueSetLookUp(fullValueSet)
		val dto = createNewAreaDTO()
		dto.citizenId = citizenId
		dto.code = lookup.getTopLevelCode(code)
		dto.originalId = originalId
		return dto
	}

	protected abstract fun createNewAreaDTO(): A

	protected open fun fromDTOToModel(areaDTO: A, area: F) {
		area.code = areaDTO.code.toCodeableConcept<ValueSetDeclaration>()
		area.patient = Reference(areaDTO.citizenId)
	}

	abstract fun fromDTOToNewModel(areaDTO: A): F

	protected open fun fromModelToDTO(area: F, areaDTO: A, timestampsDTO: ClientTimestampsDTO?) {
		// The id is read through Entity, so the area model must also be an Entity.
		areaDTO.id = (area as Entity).id
		areaDTO.citizenId = area.patient.id
		areaDTO.code = CodeDTO.mapDTO(area.code)
		areaDTO.timestamps = timestampsDTO
	}

	/**
	 * mapToAreaDTO calls this overload; by default it ignores followUpDTO, so a subclass that
	 * needs follow-ups must override this one rather than the three-argument version.
	 */
	protected open fun fromModelToDTO(area: F, areaDTO: A, timestampsDTO: ClientTimestampsDTO?, followUpDTO: FollowUpDTO?) {
		fromModelToDTO(area, areaDTO, timestampsDTO)
	}

}
