/*
 * Fetches hospital encounters for a group of citizens through the injected entity service, using
 * one search restricted to the encounter profile and matching any of the given patient ids.
 */
package com.privivio.cura.kotlin.modules.medcommodule.hospitalencounterservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraHospitalEncounter
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService

internal class HospitalEncounterService(private val curaEntityService: ICuraEntityService) {
    fun getEncountersForCitizens(citizenIds: List<Id>): List<CuraHospitalEncounter> {
        val argument = SearchArgument()
        argument.mainProfile = CuraHospitalEncounter.fhirProfile
        // One condition covers all ids, so a single search returns encounters for every listed
        // citizen.
        argument.addCondition(CuraHospitalEncounter.SP_PATIENT.hasAnyOfIds(citizenIds))

        return curaEntityService.search(CuraHospitalEncounter::class, argument)
    }

}
