/*
 * Filters a list of hospital encounters down to those created by the system that are not among a
 * given set of related encounters, comparing encounters by the idPart of their ids.
 */
package com.privivio.cura.kotlin.modules.medcommodule.hospitalencounterservice

import com.privivio.cura.kotlin.cura.model.CuraHospitalEncounter

class HospitalEncounterHelper {

    companion object {
        fun removeRelatedEncountersFromList(relatedEncounters: List<CuraHospitalEncounter>, allEncounters: List<CuraHospitalEncounter>): List<CuraHospitalEncounter> {
            val accountedForEncounters: MutableList<CuraHospitalEncounter> = mutableListOf()

            allEncounters.forEach { allEncountersEntry ->

                if(relatedEncounters.any { relatedEncountersEntry ->
                    relatedEncountersEntry.id.idPart == allEncountersEntry.id.idPart
                })  {
                    // Skip the encounter if it is among the related encounters.
                    return@forEach
                } else {
                    // Unrelated encounters that were not created by the system are dropped too;
                    // for example, of three unrelated encounters of which one is system-created,
                    // only that one is returned.
                    if(allEncountersEntry.isSystemCreatedEncounter) {
                        accountedForEncounters.add(allEncountersEntry)
                    }
                }
            }

            return accountedForEncounters
        }
    }
}
