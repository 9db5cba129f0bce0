/*
 * Declares the operations callers use on risk behaviour profiles. These cover finding a citizen's
 * relevant or active profiles, saving, ending and updating profiles, and reading a method concept
 * map plus the method and situation value sets. Every method may throw PlatformServiceException.
 * The single-profile lookups return nullable DTOs, so callers must handle a missing profile.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourMethodValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileOverviewFilterDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileOverviewRowDTO

interface IRiskBehaviourProfileServiceAPI {

    @Throws(PlatformServiceException::class)
    fun hasRelevantRiskBehaviourProfile(citizenId: Id): Boolean
    @Throws(PlatformServiceException::class)
    fun getRiskBehaviourProfileAndPrepareForEditing(profileId: Id): RiskBehaviourProfileDTO?
    @Throws(PlatformServiceException::class)
    fun saveRiskBehaviourProfileAndEndCurrent(dto: RiskBehaviourProfileDTO): Id
    /**
     * Finds the active profile for one citizen within one organization.
     * getAllActiveRiskBehaviourProfiles drops the organization and returns a list, which may be
     * empty.
     */
    @Throws(PlatformServiceException::class)
    fun getActiveRiskBehaviourProfile(citizenId: Id, organizationId: Id): RiskBehaviourProfileDTO?
    @Throws(PlatformServiceException::class)
    fun getRelevantRiskBehaviourProfile(citizenId: Id): RiskBehaviourProfileDTO?
    @Throws(PlatformServiceException::class)
    fun getAllActiveRiskBehaviourProfiles(citizenId: Id): List<RiskBehaviourProfileDTO>
    /**
     * This is the single form of endRiskBehaviourProfiles. Both return nothing, so a failure shows
     * only as a PlatformServiceException.
     */
    @Throws(PlatformServiceException::class)
    fun endRiskBehaviourProfile(profileId: Id)
    @Throws(PlatformServiceException::class)
    fun endRiskBehaviourProfiles(profileIds: List<Id>)
    /**
     * Takes a whole profile DTO, although only the follow-up date is named, and returns nothing.
     */
    @Throws(PlatformServiceException::class)
    fun updateRiskBehaviourProfileFollowUpDate(dto: RiskBehaviourProfileDTO)

    /**
     * The three coding getters take no input and return the method concept map and the method and
     * situation value set lookups.
     */
    @Throws(PlatformServiceException::class)
    fun getMethodConceptMap(): ConceptMapDTO
    @Throws(PlatformServiceException::class)
    fun getMethodValueSet(): ValueSetLookUp<RiskBehaviourMethodValueSet>
    @Throws(PlatformServiceException::class)
    fun getSituationValueSet(): ValueSetLookUp<RiskBehaviourSituationValueSet>
    @Throws(PlatformServiceException::class)
    fun getRiskBehaviourProfilesOverview(
        filterDTO: RiskBehaviourProfileOverviewFilterDTO,
    ): List<RiskBehaviourProfileOverviewRowDTO>

    /**
     * Returns the new profile's Id. saveRiskBehaviourProfileAndEndCurrent also takes a profile DTO
     * and returns an Id.
     */
    @Throws(PlatformServiceException::class)
    fun createRiskBehaviourProfile(riskBehaviourProfileDTO: RiskBehaviourProfileDTO): Id

    /**
     * Asks for one numbered version of a profile. null is a possible result, so callers must check
     * for it.
     */
    @Throws(PlatformServiceException::class)
    fun getRiskBehaviourProfileByVersionOnline(
        profileId: Id,
        version: Int,
    ): RiskBehaviourProfileDTO?
}
