/*
 * Converts a hospital encounter into the last-encounter DTO, taking the admission and discharge
 * dates from the start and end of the encounter period.
 */
package com.privivio.cura.kotlin.modules.medcommodule.hospitalencounterservice.dto

import com.privivio.cura.kotlin.cura.model.CuraHospitalEncounter
import com.privivio.cura.kotlin.modules.medcommoduleapi.hospitalencounterservice.dto.LastHospitalEncounterDTO

class HospitalEncounterMapper {
    companion object {
        /**
         * Null input gives null; an encounter without a period yields a DTO with both dates null.
         */
        fun map(curaHospitalEncounter: CuraHospitalEncounter?): LastHospitalEncounterDTO?{
            curaHospitalEncounter?.let {
                return LastHospitalEncounterDTO(admissionDate = curaHospitalEncounter.period?.start, dischargeDate = curaHospitalEncounter.period?.end)
            }
            return null
        }
    }
}
