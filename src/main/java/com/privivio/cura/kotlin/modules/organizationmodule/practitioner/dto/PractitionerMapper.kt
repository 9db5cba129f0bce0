/*
 * Converts a CuraPractitioner into a PractitionerDTO, taking the name from PractitionerNameHelper.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto

import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.PractitionerNameHelper

class PractitionerMapper {
    companion object {
        fun mapToDTO(practitioner: CuraPractitioner): PractitionerDTO {
            // Comparing with true turns a null active flag into false, so the DTO flag is never
            // null.
            return PractitionerDTO(
                id = practitioner.id,
                name = PractitionerNameHelper.getName(practitioner),
                active = practitioner.active == true
            )
        }
    }
}
