/*
 * Maps FSIII health condition areas between DTO and model on top of the generic area mapper. On
 * top of the base mapping, it handles notes, relevance, abatement date and follow-up. Each update
 * direction calls the base mapping first and then copies these four fields. New models always get
 * a confirmed verification status.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FSIIIHealthConditionArea
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.MapperHelper
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

class FSIIIHealthConditionAreaMapper :
	AssessmentConditionsAreaMapper<
			FSIIIHealthConditionValueSetLevel1,
			FSIIIHealthConditionAreaDTO,
			FSIIIHealthConditionArea>() {

	override fun mapToNewAreaDTO(
		citizenId: Id,
		originalId: Id?,
		code: String,
		fullValueSet: ValueSetDTO<FSIIIHealthConditionValueSetLevel1>
	): FSIIIHealthConditionAreaDTO {
		// The base builds the DTO from the citizen, original id, code and value set. The abatement
		// date is then cleared, so a new area never starts out abated.
		val area = super.mapToNewAreaDTO(citizenId, originalId, code, fullValueSet)
		area.abatementDate = null
		return area
	}

	override fun fromDTOToNewModel(areaDTO: FSIIIHealthConditionAreaDTO): FSIIIHealthConditionArea {
		// Code, notes, relevance, abatement and follow-up come from the DTO. The patient reference
		// is built from the DTO's citizenId.
		return FSIIIHealthConditionArea(
			code = areaDTO.code.toCodeableConcept<ValueSetDeclaration>(),
			notes = areaDTO.notes,
			isRelevant = areaDTO.isRelevant,
			patient = Reference(areaDTO.citizenId),
			verificationStatus = ConditionVerificationStatusEnum.CONFIRMED,
			abatement = areaDTO.abatementDate,
			followUp = MapperHelper.mapFollowUp(areaDTO.followUp)
		)
	}

	override fun fromDTOToModel(
		areaDTO: FSIIIHealthConditionAreaDTO,
		area: FSIIIHealthConditionArea
	) {
		// After the base mapping, only notes, relevance, abatement and follow-up are overwritten
		// on the existing area.
		super.fromDTOToModel(areaDTO, area)

		area.notes = areaDTO.notes
		area.isRelevant = areaDTO.isRelevant
		area.abatement = areaDTO.abatementDate
		area.followUp = MapperHelper.mapFollowUp(areaDTO.followUp)
	}

	override fun fromModelToDTO(
		area: FSIIIHealthConditionArea,
		areaDTO: FSIIIHealthConditionAreaDTO,
		timestampsDTO: ClientTimestampsDTO?,
		followUpDTO: FollowUpDTO?
	) {
		// The base receives no follow-up. The DTO's follow-up is then taken from the followUpDTO
		// argument rather than from area.followUp, so passing null leaves it empty.
		super.fromModelToDTO(area, areaDTO, timestampsDTO)

		areaDTO.notes = area.notes
		areaDTO.isRelevant = area.isRelevant
		areaDTO.abatementDate = area.abatement
		areaDTO.followUp = followUpDTO
	}

	override fun createNewAreaDTO(): FSIIIHealthConditionAreaDTO {
		return FSIIIHealthConditionAreaDTO()
	}
}
