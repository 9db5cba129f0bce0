/*
 * Creates, searches, ends and prepares for editing the risk behaviour profiles of citizens.
 * Profiles are stored and searched through an entity service, and most reads are turned into DTOs
 * together with the profile's organization and its parent, the method and situation value sets,
 * and client timestamps. A profile counts as active when it has no end date. Each write collects
 * its creates and updates in one EntityTransaction and saves it once, so ending a profile and
 * creating its replacement are saved together. The "relevant" profile lookups need a login
 * organization in the user context and pick the active profile whose organization comes earliest
 * in that organization's list of parent organization ids.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.RiskBehaviourMethodSituation
import com.privivio.cura.kotlin.cura.model.RiskBehaviourProfile
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.IConceptMapService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto.ConceptMapDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.extensions.atEndOfDay
import com.privivio.cura.kotlin.libraries.extensions.atStartOfDay
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.conceptmap.RiskBehaviourMethodToSituationsMap
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourMethodValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileOverviewFilterDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourProfileOverviewRowDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper.RiskBehaviourProfileDTOMapper
import kotlinx.datetime.LocalDateTime

/**
 * onlineEntityService is used only for the versioned read in
 * getRiskBehaviourProfileByVersionOnline; every other read and write goes through entityService.
 */
class RiskBehaviourProfileService(
    private val entityService: ICuraEntityService,
    private val onlineEntityService: ICuraAlwaysOnlineEntityService,
    private val organizationService: IOrganizationServiceAPI,
    private val userContext: IMultiplatformUserContext,
    private val valueSetService: IValueSetService,
    private val conceptMapService: IConceptMapService,
    private val timestampService: ITimestampServiceAPI,
) : IRiskBehaviourProfileServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun createRiskBehaviourProfile(riskBehaviourProfileDTO: RiskBehaviourProfileDTO): Id {
        // The returned id is read from this mapped entity object after the save, not from anything
        // save returns.
        val riskBehaviourProfile = RiskBehaviourProfileDTOMapper.mapForCreate(
            dto = riskBehaviourProfileDTO,
        )

        // Nothing is persisted until save is called with this transaction.
        val entityTransaction = EntityTransaction()
        entityTransaction.create(riskBehaviourProfile)

        entityService.save(entityTransaction)

        return riskBehaviourProfile.id
    }

    @Throws(PlatformServiceException::class)
    override fun getActiveRiskBehaviourProfile(
        citizenId: Id,
        organizationId: Id,
    ): RiskBehaviourProfileDTO? {

        // If the search returns more than one active profile for the same citizen and
        // organization, firstOrNull keeps only the first one and ignores the rest.
        val riskBehaviourProfile = entityService.search(
            clazz = RiskBehaviourProfile::class,
            searchArgument = SearchArgument()
                .addCondition(RiskBehaviourProfile.SP_SUBJECT.hasId(citizenId))
                .addCondition(RiskBehaviourProfile.SP_ORGANIZATION.hasId(organizationId))
                .addCondition(RiskBehaviourProfile.SP_ENDDATE.isMissing())
        ).firstOrNull()

        // Organization and timestamp lookups run only when a profile was found, so a miss costs a
        // single search.
        if (riskBehaviourProfile != null) {
            val organization = organizationService.getOrganizationWithParent(riskBehaviourProfile.organization.id)
            val clientTimestamps = timestampService.getClientTimestamps(riskBehaviourProfile)

            return RiskBehaviourProfileDTOMapper.map(
                riskBehaviourProfile = riskBehaviourProfile,
                organizationDTO = organization,
                methodValueSet = this.getMethodValueSet(),
                situationValueSet = this.getSituationValueSet(),
                timestamps = clientTimestamps,
            )
        }

        return null
    }

    @Throws(PlatformServiceException::class)
    override fun getRiskBehaviourProfilesOverview(
        filterDTO: RiskBehaviourProfileOverviewFilterDTO,
    ): List<RiskBehaviourProfileOverviewRowDTO> {

        // The citizen condition is always applied; the other conditions depend on the filter.
        val arguments = SearchArgument().addCondition(RiskBehaviourProfile.SP_SUBJECT.hasId(filterDTO.citizenId))

        // A null or empty organizationIds list means no organization restriction at all.
        if (!filterDTO.organizationIds.isNullOrEmpty()) {
            arguments.addCondition(RiskBehaviourProfile.SP_ORGANIZATION.hasAnyOfIds(filterDTO.organizationIds))
        }
        // Without a date range, only active profiles are returned. With a range, a profile matches
        // when it overlaps the range: it ends on or after the start of the first day (or has no
        // end), and it is valid from on or before the end of the last day. For example, with a
        // range from the 3rd to the 5th, a profile ending on the 3rd at 10:00 matches, but one
        // valid from the 6th does not.
        filterDTO.dateRange.let {
            if (it == null) {
                arguments.addCondition(RiskBehaviourProfile.SP_ENDDATE.isMissing())
            } else {
                arguments.addCondition(RiskBehaviourProfile.SP_ENDDATE.afterOrEquals(it.start.atStartOfDay()).orIsMissing())
                arguments.addCondition(RiskBehaviourProfile.SP2_VALIDFROM.beforeOrEquals(it.endInclusive.atEndOfDay()))
            }
        }

        return entityService.search(
            clazz = RiskBehaviourProfile::class,
            searchArgument = arguments
        ).map {

            // The organization is fetched once per row. getAllActiveRiskBehaviourProfiles batches
            // this lookup instead.
            val organization = organizationService.getOrganizationWithParent(it.organization.id)
            RiskBehaviourProfileDTOMapper.mapToOverviewRow(
                riskBehaviourProfile = it,
                organizationDTO = organization,
            )
        }
    }

    @Throws(PlatformServiceException::class)
    override fun getRelevantRiskBehaviourProfile(citizenId: Id): RiskBehaviourProfileDTO? {

        // Returns null before any organization, timestamp or value-set lookup when no relevant
        // profile exists.
        val riskBehaviourProfile = findRelevantRiskBehaviourProfile(citizenId) ?: return null

        val organization = organizationService.getOrganizationWithParent(riskBehaviourProfile.organization.id)
        val clientTimestamps = timestampService.getClientTimestamps(riskBehaviourProfile)

        return RiskBehaviourProfileDTOMapper.map(
            riskBehaviourProfile = riskBehaviourProfile,
            organizationDTO = organization,
            methodValueSet = this.getMethodValueSet(),
            situationValueSet = this.getSituationValueSet(),
            timestamps = clientTimestamps,
        )
    }

    @Throws(PlatformServiceException::class)
    override fun hasRelevantRiskBehaviourProfile(citizenId: Id): Boolean {
        // Runs the same search as getRelevantRiskBehaviourProfile but skips all DTO enrichment.
        val riskBehaviourProfile = findRelevantRiskBehaviourProfile(citizenId)
        return riskBehaviourProfile != null
    }

    @Throws(PlatformServiceException::class)
    private fun findRelevantRiskBehaviourProfile(citizenId: Id): RiskBehaviourProfile? {
        // Throws PlatformServiceException when the user context has no login organization.
        val userOrganizationIdReference =
            userContext.kotlinLoginOrganizationIdReference ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
        val userOrganizationId = userOrganizationIdReference.asVersionlessId()
        val parentOrganizationIds = organizationService.getAllParentOrganizationIds(userOrganizationId)

        // Only active profiles whose organization appears in parentOrganizationIds are fetched.
        // Choosing among them is left to findRiskBehaviourProfileOnClosestOrganization.
        val activeRiskBehaviourProfiles = entityService.search(
            clazz = RiskBehaviourProfile::class,
            searchArgument = SearchArgument()
                .addCondition(RiskBehaviourProfile.SP_SUBJECT.hasId(citizenId))
                .addCondition(RiskBehaviourProfile.SP_ORGANIZATION.hasAnyOfIds(parentOrganizationIds))
                .addCondition(RiskBehaviourProfile.SP_ENDDATE.isMissing())
        )

        return findRiskBehaviourProfileOnClosestOrganization(
            citizenProfiles = activeRiskBehaviourProfiles,
            parentOrganizationIds = parentOrganizationIds,
        )
    }

    /**
     * Find the relevant risk behaviour profile per citizen, but do this efficiently for the list of citizens given in the [citizenIds] parameter
     */
    @Throws(PlatformServiceException::class)
    fun findRelevantRiskBehaviourProfiles(citizenIds: List<Id>): Map<Id, RiskBehaviourProfile> {
        // Same precondition as findRelevantRiskBehaviourProfile: with no login organization this
        // throws.
        val userOrganizationIdReference =
            userContext.kotlinLoginOrganizationIdReference ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
        val userOrganizationId = userOrganizationIdReference.asVersionlessId()
        val parentOrganizationIds = organizationService.getAllParentOrganizationIds(userOrganizationId)

        // One search covers every citizen in citizenIds, instead of one search per citizen.
        val allRelevantCitizenProfiles = entityService.search(
            clazz = RiskBehaviourProfile::class,
            searchArgument = SearchArgument()
                .addCondition(RiskBehaviourProfile.SP_SUBJECT.hasAnyOfIds(citizenIds))
                .addCondition(RiskBehaviourProfile.SP_ORGANIZATION.hasAnyOfIds(parentOrganizationIds))
                .addCondition(RiskBehaviourProfile.SP_ENDDATE.isMissing())
        )

        // Citizens with no matching profile are left out of the map; they are not mapped to null.
        val result = mutableMapOf<Id, RiskBehaviourProfile>()
        // Grouping by the versionless subject id puts references to different versions of the same
        // citizen into one group. These versionless ids are also the keys of the result.
        allRelevantCitizenProfiles.groupBy { it.subject.id.idReference.asVersionlessId() }
            .forEach { (citizenId, citizenProfiles) ->
                val relevantProfile = findRiskBehaviourProfileOnClosestOrganization(
                    citizenProfiles = citizenProfiles,
                    parentOrganizationIds = parentOrganizationIds,
                )
                if (relevantProfile != null) {
                    result[citizenId] = relevantProfile
                }
            }

        return result
    }

    /**
     * Prioritizes the risk behaviour profile that is the closest to the organisation the user logged in on by using the
     * order of the [parentOrganizationIds].
     */
    private fun findRiskBehaviourProfileOnClosestOrganization(
        citizenProfiles: List<RiskBehaviourProfile>,
        parentOrganizationIds: List<Id>,
    ): RiskBehaviourProfile? {
        // Keys are versionless organization ids. If two profiles share an organization, the later
        // one in citizenProfiles overwrites the earlier one.
        val citizenProfilesByOrgId = mutableMapOf<Id, RiskBehaviourProfile>()
        citizenProfiles.forEach { profile ->
            citizenProfilesByOrgId[profile.organization.id.idReference.asVersionlessId()] = profile
        }

        // The first id in parentOrganizationIds that has a profile wins. For example, with ids [A,
        // B, C] and profiles at C and B, the profile at B is returned.
        parentOrganizationIds.forEach { orgId ->
            val versionlessId = orgId.idReference.asVersionlessId()
            if (citizenProfilesByOrgId.containsKey(versionlessId)) {
                return citizenProfilesByOrgId[versionlessId]
            }
        }

        // Reached when citizenProfiles is empty or none of its organizations appear in
        // parentOrganizationIds.
        return null
    }

    @Throws(PlatformServiceException::class)
    override fun updateRiskBehaviourProfileFollowUpDate(dto: RiskBehaviourProfileDTO) {
        // A null dto.id throws a plain Exception, not PlatformServiceException.
        val riskBehaviourProfile =
            entityService.readVersion(
                RiskBehaviourProfile::class,
                dto.id ?: throw Exception("Required value for field id of type: ${Id::class.simpleName} not found.")
            )

        // Only followUpDate is copied from the DTO; any other field changes in it are ignored.
        riskBehaviourProfile.followUpDate = dto.followUpDate

        val entityTransaction = EntityTransaction()
        entityTransaction.update(riskBehaviourProfile)

        entityService.save(entityTransaction)
    }

    @Throws(PlatformServiceException::class)
    override fun saveRiskBehaviourProfileAndEndCurrent(dto: RiskBehaviourProfileDTO): Id {

        // One transaction holds both the ending of the current profile and the creation of the new
        // one, and a single save call writes them.
        val entityTransaction = EntityTransaction()

        // dto.id identifies the profile being replaced. The new profile is built from the same DTO
        // by mapForCreate.
        val activeProfileId = dto.id ?: throw Exception("Required value for field id of type: ${Id::class.simpleName} not found.")
        endRiskBehaviourProfile(activeProfileId, entityTransaction)

        val riskBehaviourProfile = RiskBehaviourProfileDTOMapper.mapForCreate(dto)
        entityTransaction.create(riskBehaviourProfile)

        entityService.save(entityTransaction)

        return riskBehaviourProfile.id
    }

    @Throws(PlatformServiceException::class)
    override fun endRiskBehaviourProfile(profileId: Id) {
        // The public single-profile variant wraps the private overload in its own transaction and
        // saves it right away.
        val entityTransaction = EntityTransaction()

        endRiskBehaviourProfile(profileId, entityTransaction)

        entityService.save(entityTransaction)
    }

    @Throws(PlatformServiceException::class)
    override fun endRiskBehaviourProfiles(profileIds: List<Id>) {
        val entityTransaction = EntityTransaction()
        // One timestamp is taken before the loop, so every profile in the batch gets the same end
        // date.
        val endDate = LocalDateTime.now()

        // An empty profileIds list still leads to a save call, with an empty transaction.
        entityService.readVersion(RiskBehaviourProfile::class, profileIds).forEach {
            it.endDate = endDate
            entityTransaction.update(it)
        }

        entityService.save(entityTransaction)
    }

    @Throws(PlatformServiceException::class)
    override fun getRiskBehaviourProfileAndPrepareForEditing(profileId: Id): RiskBehaviourProfileDTO? {
        val riskBehaviourProfile =
            entityService.read(RiskBehaviourProfile::class, profileId)

        // This block only changes the in-memory entity that is mapped and returned; the method
        // never calls save. It runs only when the profile has an assessment method.
        riskBehaviourProfile.assessmentMethod?.also { assessmentMethod ->
            val methodValueSet = getMethodValueSet()
            val situationValueSet = getSituationValueSet()

            // first, check if the method is still part of the method value set
            // if not, clear it
            if (methodValueSet.getValueSetCodeOrNull(
                    assessmentMethod.method.code
                        ?: throw Exception("Required value for field code of type: ${String::class.simpleName} not found.")
                ) == null
            ) {
                // The method is cleared when its code is no longer in the method value set. Its
                // situations are then dropped along with it.
                riskBehaviourProfile.assessmentMethod = null
            } else {
                // the actual filter process to get the correct situations

                val conceptMap = getMethodConceptMap()
                // The target elements are the situations that the concept map links to the
                // method's code and system. A missing code, system or system value throws.
                val targetElements = conceptMap.getTargetElementsBySourceCodeAndSystem(
                    assessmentMethod.method.code
                        ?: throw Exception("Required value for field code of type: ${String::class.simpleName} not found."),
                    (assessmentMethod.method.system
                        ?: throw Exception("Required value for field system of type: ${Uri::class.simpleName} not found.")).value
                        ?: throw Exception("Required value for field value of type: ${String::class.simpleName} not found."))

                // remove any situations that are no longer valid or linked to the selected method
                assessmentMethod.methodSituation = assessmentMethod.methodSituation?.filter { situation ->
                    val isInvalid =
                        situationValueSet.getValueSetCodeOrNull(
                            situation.situation.code
                                ?: throw Exception("Required value for field code of type: ${String::class.simpleName} not found.")
                        ) == null
                    // A situation counts as linked only when both its code and its system value
                    // match a target element.
                    val situationExistsInConceptMapTargetElements = targetElements.any { targetElement ->
                        targetElement.code == situation.situation.code && targetElement.codeSystem == situation.situation.system?.value
                    }

                    // A situation is kept only if it is still in the situation value set and still
                    // linked to the method. Worked example: if method M links to S1 and S2 and the
                    // profile holds S1 and S3, S3 is dropped here and S2 is added below, leaving
                    // S1 and S2.
                    !isInvalid && situationExistsInConceptMapTargetElements
                } ?: emptyList()

                // add any situations that are relevant to the selected method but not present in the assessment yet
                val relevantCodes = assessmentMethod.methodSituation?.map { it.situation.code } ?: emptyList()
                targetElements.forEach { targetElement ->
                    if (!relevantCodes.contains(targetElement.code)) {
                        // Linked targets that are not in the situation value set are skipped
                        // rather than added.
                        val codeOrNull = situationValueSet.getValueSetCodeOrNull(targetElement.code)
                        codeOrNull?.let {
                            // methodSituation is non-null at this point because the filter above
                            // replaced null with an empty list, so plus really appends.
                            assessmentMethod.methodSituation =
                                assessmentMethod.methodSituation?.plus(RiskBehaviourMethodSituation(situation = it.code.toCoding<ValueSetDeclaration>()))
                        }
                    }
                }

                // if no situations remain, set the whole method to null
                if (assessmentMethod.methodSituation.isNullOrEmpty()) {
                    // This also clears the method when the concept map links no situations to it.
                    riskBehaviourProfile.assessmentMethod = null
                }
            }
        }

        val organization = organizationService.getOrganizationWithParent(riskBehaviourProfile.organization.id)

        // No timestamps are passed when preparing a profile for editing.
        return RiskBehaviourProfileDTOMapper.map(
            riskBehaviourProfile = riskBehaviourProfile,
            organizationDTO = organization,
            methodValueSet = getMethodValueSet(),
            situationValueSet = getSituationValueSet(),
            timestamps = null,
        )
    }


    @Throws(PlatformServiceException::class)
    private fun endRiskBehaviourProfile(profileId: Id, entityTransaction: EntityTransaction) {
        val riskBehaviourProfile =
            entityService.readVersion(RiskBehaviourProfile::class, profileId)

        // The end date is the local date and time at the moment of the call.
        riskBehaviourProfile.endDate = LocalDateTime.now()
        entityTransaction.update(riskBehaviourProfile)
    }

    /**
     * Each call builds a new declaration and asks valueSetService again; callers that map inside
     * loops repeat this lookup per profile.
     */
    override fun getMethodValueSet(): ValueSetLookUp<RiskBehaviourMethodValueSet> {
        val valueSetDeclaration = RiskBehaviourMethodValueSet()

        return valueSetService.getValueSetLookUpByDeclaration(valueSetDeclaration)
    }

    override fun getSituationValueSet(): ValueSetLookUp<RiskBehaviourSituationValueSet> {
        val valueSetDeclaration = RiskBehaviourSituationValueSet()

        return valueSetService.getValueSetLookUpByDeclaration(valueSetDeclaration)
    }

    override fun getMethodConceptMap(): ConceptMapDTO {
        // The concept map is looked up by the id carried by RiskBehaviourMethodToSituationsMap.
        return conceptMapService.getConceptMapById(RiskBehaviourMethodToSituationsMap().id)
    }

    @Throws(PlatformServiceException::class)
    override fun getRiskBehaviourProfileByVersionOnline(
        profileId: Id,
        version: Int
    ): RiskBehaviourProfileDTO {
        // Copies the type and idPart of profileId and replaces its version with the requested
        // number as a string. For example, version 3 becomes "3".
        val idWithVersion = Id(type = profileId.type, idPart = profileId.idPart, version = version.toString())

        // This versioned read goes through the always-online service rather than entityService.
        val riskBehaviourProfile =
            onlineEntityService.readVersion(RiskBehaviourProfile::class, idWithVersion)

        val organization = organizationService.getOrganizationWithParent(riskBehaviourProfile.organization.id)
        val clientTimestamps = timestampService.getClientTimestamps(riskBehaviourProfile)

        return RiskBehaviourProfileDTOMapper.map(
            riskBehaviourProfile = riskBehaviourProfile,
            organizationDTO = organization,
            methodValueSet = this.getMethodValueSet(),
            situationValueSet = this.getSituationValueSet(),
            timestamps = clientTimestamps,
        )
    }

    @Throws(PlatformServiceException::class)
    override fun getAllActiveRiskBehaviourProfiles(citizenId: Id): List<RiskBehaviourProfileDTO> {
        val activeRiskBehaviourProfiles = entityService.search(
            clazz = RiskBehaviourProfile::class,
            searchArgument = SearchArgument()
                .addCondition(RiskBehaviourProfile.SP_SUBJECT.hasId(citizenId))
                .addCondition(RiskBehaviourProfile.SP_ENDDATE.isMissing())
        )

        // distinct makes each organization get fetched once, even when several profiles share it.
        val organizationIds = activeRiskBehaviourProfiles.map { riskBehaviourProfile ->
            riskBehaviourProfile.organization.id
        }.distinct()

        val organizations = organizationService.getOrganizationsWithParent(organizationIds)
        // Timestamps for all profiles are fetched in one call and then looked up per profile by
        // using the entity as the key.
        val clientTimestamps = timestampService.getClientTimestamps(activeRiskBehaviourProfiles)

        return activeRiskBehaviourProfiles.map { riskBehaviourProfile ->
            val organization = organizations.first { it.id.idPart == riskBehaviourProfile.organization.id.idPart }

            // The method and situation value sets are fetched again for every profile in this map.
            RiskBehaviourProfileDTOMapper.map(
                riskBehaviourProfile = riskBehaviourProfile,
                organizationDTO = organization,
                methodValueSet = this.getMethodValueSet(),
                situationValueSet = this.getSituationValueSet(),
                timestamps = clientTimestamps[riskBehaviourProfile],
            )
        }
    }
}
