/*
 * Converts an allergy intolerance record into an AllergyDTO, returning null when no period start
 * is given.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.medicationservice.mapper

import com.privivio.cura.kotlin.cura.model.CuraOtherAllergyIntolerance
import com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto.AllergyDTO
import com.privivio.cura.kotlin.valuesets.dstu2.AllergyIntoleranceStatusEnum

import kotlinx.datetime.LocalDateTime

class AllergyDTOMapper {
    companion object {
        public fun mapAllergy(allergy: CuraOtherAllergyIntolerance, allergyPeriodStart: LocalDateTime?): AllergyDTO? {
            // A missing start drops the allergy entirely, before its status is examined.
            if (allergyPeriodStart == null) return null

            // A null or ACTIVE status keeps the substance text; any other status still yields a
            // DTO, but with a null reference.
            val allergyReference = if (allergy.status == null || allergy.status == AllergyIntoleranceStatusEnum.ACTIVE) {
                allergy.substance?.text
            } else null

            return AllergyDTO(allergy.id, allergyReference, allergyPeriodStart)
        }
    }
}
