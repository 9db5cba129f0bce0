/*
 * Builds a mapping status for one condition from a map of mapping type to lists of mapped ids.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ConditionMappingStatusDTO

class AssessmentConditionMappingMapper {
	companion object {
		fun mapToConditionMappingStatusDTO(
			conditionId: Id,
			conditionMappingsByType: Map<String, List<String>>?,
		): ConditionMappingStatusDTO {
			val conditionMappingStatusDTO = ConditionMappingStatusDTO()
			// A null or empty map leaves hasMappedActivities at whatever the new DTO starts with.
			if (!conditionMappingsByType.isNullOrEmpty()) {
				// True only when the entry under CuraGrantedProcedureRequest.fhirName exists and
				// its list contains the condition's idPart; the == true comparison turns a null
				// list into false.
				conditionMappingStatusDTO.hasMappedActivities =
					conditionMappingsByType.containsKey(CuraGrantedProcedureRequest.fhirName) && conditionMappingsByType[CuraGrantedProcedureRequest.fhirName]?.contains(conditionId.idPart) == true
			}
			return conditionMappingStatusDTO
		}
	}
}
