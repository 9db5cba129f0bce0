/*
 * Answers whether citizens currently have a guardianship of a non-parental type, either for one
 * citizen or for a batch. Both methods send the entity service the same three conditions: the
 * citizen matches, the guardian type is one of nonParentalValues, and the period end is after the
 * current local time or absent. The single form only checks for any hit, while the batch form
 * turns the hits into a map with one entry per citizen.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.guardian

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Guardian
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.masterdatamodule.IGuardianServiceAPI

class GuardianService(private val entityService: ICuraEntityService) : IGuardianServiceAPI {
    companion object {
        /**
         * Guardian type codes that count for both searches; a guardian whose type is not in this
         * list is never matched.
         */
        val nonParentalValues =
            listOf(
                "HANDLING_OF_PERSONAL_MATTERS_WHOLLY",
                "HANDLING_OF_PERSONAL_MATTERS_PARTLY",
                "HANDLING_OF_ECONOMIC_MATTERS_WHOLLY",
                "HANDLING_OF_ECONOMIC_MATTERS_PARTLY",
                "HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_WHOLLY",
                "HANDLING_OF_PERSONAL_AND_ECONOMIC_MATTERS_PARTLY",
                "Samværgemål",
                "Almindeligt værgemål",
                "Fratagelse af retlig handleevne",
            )
    }

    @Throws(PlatformServiceException::class)
    override fun hasGuardians(citizenId: Id): Boolean {
        val guardians =
            entityService.search(
                Guardian::class,
                SearchArgument()
                    .addCondition(Guardian.SP_PATIENT.hasId(citizenId))
                    .addCondition(Guardian.SP_GUARDIANTYPE.hasCodes(nonParentalValues))
                    .addCondition(Guardian.SP_PERIOD_END.after(DateHelper.localNow).orIsMissing())
            )

        return guardians.isNotEmpty()
    }

    @Throws(PlatformServiceException::class)
    override fun guardianStatusForCitizens(citizenIds: List<Id>): Map<Id, Boolean> {
        val guardians = entityService.search(
            Guardian::class,
            SearchArgument()
                .addCondition(Guardian.SP_PATIENT.hasAnyOfIds(citizenIds))
                .addCondition(Guardian.SP_GUARDIANTYPE.hasCodes(nonParentalValues))
                .addCondition(Guardian.SP_PERIOD_END.after(DateHelper.localNow).orIsMissing())
        )

        // Collecting patient ids into a set makes several guardians of one citizen count once.
        val hasGuardianSet = guardians.map { it.patient.id }.toSet()
        // Every requested id gets an entry, which is false when no guardian matched. For example,
        // ids [A, B] with a guardian only for A give {A=true, B=false}. Duplicate input ids
        // collapse into one key.
        return citizenIds.associateWith { hasGuardianSet.contains(it) }
    }
}
