package com.privivio.cura.kotlin.modules.assessmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType

/**
 * Looks up conditions that are referenced for a citizen, filtered by assessment type.
 * hasReferencedConditions returns the matching condition codes, not a boolean. An empty list
 * therefore means none were found. Those codes are the kind of value getReferencedConditions takes
 * as its conditionCode.
 */
interface IReferencedConditionsServiceAPI {

    /**
     * Fetches the feature flag for the referenced conditions functionality.
     */
    @Throws(PlatformServiceException::class)
    fun isFeatureEnabled(): Boolean

    /**
     * Gets referenced conditions based on the provided parameters.
     *
     * @param citizenId The ID of the citizen.
     * @param conditionType The type of condition.
     * @param conditionCode The code of the condition.
     * @return The referenced conditions DTO.
     * @throws PlatformServiceException If the referenced conditions cannot be fetched.
     */
    @Throws(PlatformServiceException::class)
    fun getReferencedConditions(citizenId: Id, conditionType: ReferencedConditionsType, conditionCode: String): ReferencedConditionsDTO

    /**
     * Checks if the citizen has any referenced conditions of the specified type.
     *
     * @param citizenId All interventions associated with the citizen are considered.
     * @param conditionType One of the specified assessment types ICS, FSIII Functioning etc.
     * @return A list of condition codes
     * @throws PlatformServiceException If the referenced conditions cannot be checked.
     */
    @Throws(PlatformServiceException::class)
    fun hasReferencedConditions(citizenId: Id, conditionType: ReferencedConditionsType): List<String>
}
