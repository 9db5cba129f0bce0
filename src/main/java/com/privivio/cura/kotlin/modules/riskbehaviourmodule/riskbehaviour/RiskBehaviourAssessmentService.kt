/*
 * Builds, validates, saves, reads, deletes and lists risk behaviour assessments that belong to a
 * citizen's relevant risk behaviour profile. The "latest" and "relevant" reads search only
 * assessments dated on or after the start of the day eight days ago. They then pick one per
 * citizen by assessment date, using the client-created timestamp to break ties. Client timestamps
 * come from the timestamp service and are re-keyed by the assessment's id part, which is the key
 * the comparator and the mapper look up. Methods with an online flag route their reads, searches
 * or deletes to the always-online entity service. Overview rows join organization citizens, their
 * relevant profiles, the profiles' organizations and latest assessments, then filter by primary
 * color or by hours elapsed.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour

import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.RiskBehaviourAssessment
import com.privivio.cura.kotlin.cura.model.RiskBehaviourProfile
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.extensions.add
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asMinuteAligned
import com.privivio.cura.kotlin.libraries.extensions.atEndOfDay
import com.privivio.cura.kotlin.libraries.extensions.atStartOfDay
import com.privivio.cura.kotlin.libraries.extensions.isBeforeOrEqual
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourResourceManager
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentHistoryDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentOverviewFilterDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentOverviewRowDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentTableGroupDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper.RiskBehaviourAssessmentDTOMapper
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Implements the module's assessment API. entityService handles creation and all batch and
 * relevant-window searches, while onlineEntityService is reached only through the
 * entityService(flag) helper when a caller passes true.
 */
class RiskBehaviourAssessmentService(private val entityService: ICuraEntityService,
                                     private val onlineEntityService : ICuraAlwaysOnlineEntityService,
                                     private val organizationService: IOrganizationServiceAPI,
                                     private val citizenService: ICitizenServiceAPI,
                                     private val riskBehaviourProfileService: RiskBehaviourProfileService,
                                     private val timestampService : ITimestampServiceAPI,
                                     private val resourceManager: RiskBehaviourResourceManager) : IRiskBehaviourAssessmentServiceAPI {

    // Start of the day eight days ago; older assessments are not considered relevant
    private fun getAssessmentDateThreshold():LocalDateTime  {
        // Computed anew on every call, so the eight-day window moves with the clock; both the
        // single-profile and the multi-profile searches use it.
        return LocalDateTime.now().add(-8,DateTimeUnit.DAY).asAlignedDate()
    }
    /**
     * Reads the profile from the default entity service and hands it, with the method and
     * situation value sets, to the mapper to prepare a create form; nothing is saved here.
     */
    override fun getRiskBehaviourAssessmentCreateDTO(profileId: Id): RiskBehaviourAssessmentDTO {
        val profile = entityService.read(RiskBehaviourProfile::class, profileId)
        val methodValueSet = riskBehaviourProfileService.getMethodValueSet()
        val situationValueSet = riskBehaviourProfileService.getSituationValueSet()

        return RiskBehaviourAssessmentDTOMapper.mapForCreate(profile, methodValueSet, situationValueSet)
    }

    /**
     * Both checks run before mapping, so an invalid DTO throws PlatformServiceException and no
     * transaction is built or saved.
     */
    override fun createRiskBehaviourAssessment(assessmentDTO: RiskBehaviourAssessmentDTO): Id {
        if (!isAssessmentDateValid(assessmentDTO)) {
            throw PlatformServiceException("Assessment date must be between profile creation date and current date.")
        }

        // Ensure that exactly one assessment is marked as primary and has an assessed color
        if (!isPrimaryMarkingValid(assessmentDTO)) {
            throw PlatformServiceException("Exactly one situation assessment must be marked as primary and it must have an assessed color.")
        }

        // Map RiskBehaviourAssessmentDTO to RiskBehaviourAssessment entity
        val assessmentEntity = RiskBehaviourAssessmentDTOMapper.map(assessmentDTO)

        // Save RiskBehaviourAssessment entity using EntityTransaction
        val entityTransaction = EntityTransaction().create(assessmentEntity)
        // Creation always goes through the default entity service; unlike read and delete, it has
        // no online flag.
        entityService.save(entityTransaction)

        return assessmentEntity.id
    }

    override fun getLatestRiskBehaviourAssessmentForCitizens(citizenIds: List<Id>): Map<String,RiskBehaviourRelevantAssessmentDTO> {
        // Citizens with no relevant profile or no assessment in the eight-day window are absent
        // from the map rather than mapped to null; keys are the citizen's id part, not the full
        // Id.
        return getLatestRiskBehaviourAssessments(citizenIds).mapKeys { entry -> entry.key.idPart }.mapValues { entry -> RiskBehaviourAssessmentDTOMapper.mapToRelevantAssessmentDTO(entry.value)  }
    }

    /**
     * Primary assessed color of each citizen's latest relevant assessment, keyed by the citizen's id part.
     */
    override fun getRiskAssessmentPrimaryColorsForCitizens(citizenIds: List<Id>): Map<String,RiskBehaviourColorValueSet> {
         // Maps each assessment to the full relevant DTO only to take its primary color, so the
         // keys match those of getLatestRiskBehaviourAssessmentForCitizens.
         return getLatestRiskBehaviourAssessments(citizenIds).mapKeys { entry -> entry.key.idPart }
            .mapValues { entry -> RiskBehaviourAssessmentDTOMapper.mapToRelevantAssessmentDTO(entry.value).primaryAssessedColor }
    }

    /**
     * Single-citizen version of the batch lookup: it returns null when there is no relevant
     * profile, no profile id, or no assessment in the window.
     */
    override fun getLatestRiskBehaviourAssessment(citizenId: Id): RiskBehaviourRelevantAssessmentDTO? {
        val relevantRiskBehaviourProfile = riskBehaviourProfileService.getRelevantRiskBehaviourProfile(citizenId) ?: return null
        // The safe call lets a profile without an id fall through to the return null at the end.
        relevantRiskBehaviourProfile.id?.let { profileId ->
            val riskBehaviourAssessments =  getRelevantAssessmentsForProfile(profileId)
            if (riskBehaviourAssessments.isEmpty()) {
                return null
            }
            // Re-keyed from the timestamp key's id to its id part so the comparator can look
            // entries up by assessment.id.idPart.
            val timestamps = timestampService.getClientTimestamps(riskBehaviourAssessments).mapKeys { it.key.id.idPart }
            val assessment = findLatestRiskBehaviourAssessment(riskBehaviourAssessments, timestamps) ?: return null
            return RiskBehaviourAssessmentDTOMapper.mapToRelevantAssessmentDTO(assessment)
        }
        return null
    }

    /**
     * Assessments of one profile whose date is on or after the eight-day threshold; used by the
     * single-citizen lookup and the profile table view.
     */
    private fun getRelevantAssessmentsForProfile(
        relevantRiskBehaviourProfileId: Id
    ): List<RiskBehaviourAssessment> {
        val riskBehaviourAssessments = entityService.search(RiskBehaviourAssessment::class,
            SearchArgument()
            .addCondition(
                RiskBehaviourAssessment.SP_RISKBEHAVIOURPROFILE
                    .hasId(relevantRiskBehaviourProfileId)
            )
            .addCondition(
                RiskBehaviourAssessment.SP_ASSESSMENTDATE
                    .afterOrEquals(getAssessmentDateThreshold())
            )
        )
        return riskBehaviourAssessments
    }


    // Kun muligt at vise den sidste foretagne vurdering
    private fun findLatestRiskBehaviourAssessment(
        riskBehaviourAssessments: List<RiskBehaviourAssessment>,
        timestamps: Map<String, ClientTimestampsDTO>,
    ): RiskBehaviourAssessment? {
        // Orders by assessmentDate, then by client-created time, so two assessments with the same
        // date are separated by when they were created. compareBy ranks a null selector value
        // lowest, so an assessment without a timestamp entry loses a tie to one that has one. When
        // elements are fully equal, maxWithOrNull keeps the first in list order.
        return riskBehaviourAssessments.maxWithOrNull(
            compareBy<RiskBehaviourAssessment>
            { it.assessmentDate }
                .thenBy { timestamps[it.id.idPart]?.clientCreatedTimestamp?.time })
    }

    override fun getRiskBehaviourAssessmentById(assessmentId: Id, onlineSearch: Boolean): RiskBehaviourAssessmentDTO {
        // The profile is included in the read so that mapForRead can use the resolved profile
        // resource without a second read.
        val assessment =
            entityService(onlineSearch).read(
                RiskBehaviourAssessment::class,
                assessmentId,
                listOf(RiskBehaviourAssessment.INCLUDE_RISKBEHAVIOURPROFILE)
            )
        // Uses the single-entity overload, whose result goes straight to the mapper without
        // re-keying.
        val timestamps = timestampService.getClientTimestamps(assessment)
        return RiskBehaviourAssessmentDTOMapper.mapForRead(assessment, assessment.riskBehaviourProfile.resolvedResource, timestamps)
    }

    override fun deleteRiskBehaviourAssessment(assessmentId: Id, onlineDeletion: Boolean) {
        // The read must succeed before the delete transaction is built, and both calls use the
        // same service chosen by the flag.
        val assessment = entityService(onlineDeletion).read(RiskBehaviourAssessment::class, assessmentId)
        entityService(onlineDeletion).delete(EntityTransaction().delete(assessment))
    }

    override fun getRelevantRiskBehaviourAssessmentsForProfile(profileId: Id): List<RiskBehaviourAssessmentTableGroupDTO> {
       val assessmentsForProfile = getRelevantAssessmentsForProfile(profileId)
       // An empty result short-circuits before the timestamp service is called; otherwise grouping
       // is left to the mapper.
       if (assessmentsForProfile.isEmpty()) return emptyList()
       val timestamps = timestampService.getClientTimestamps(assessmentsForProfile).mapKeys { it.key.id.idPart }
       return RiskBehaviourAssessmentDTOMapper.mapToAssessmentTableGroups(assessmentsForProfile, timestamps, resourceManager)
    }

    override fun getRiskBehaviourAssessmentHistoryForProfile(
        profileId: Id,
        searchDateRange: DateRange,
        onlineSearch: Boolean
    ): RiskBehaviourAssessmentHistoryDTO {
        val profile = entityService(onlineSearch).read(RiskBehaviourProfile::class, profileId)
        // The profile's valid range runs from its validFrom date up to today's date.
        val validProfileRange = DateRange(profile.validFrom.date, LocalDate.now())
        // The search window is the intersection of the profile range and the requested range. For
        // example, a profile valid from 1 March with today being 20 March and a request for 25 Feb
        // to 10 Mar searches 1 to 10 March.
        val searchStart = maxOf(validProfileRange.start, searchDateRange.start)
        val searchEnd = minOf(validProfileRange.endInclusive, searchDateRange.endInclusive)
        // The between condition runs from the start of searchStart's day to the end of searchEnd's
        // day, so assessments at any time on either boundary day match.
        val assessmentHistoryForProfile = entityService(onlineSearch).search(RiskBehaviourAssessment::class,
            SearchArgument()
                .addCondition(
                    RiskBehaviourAssessment.SP_RISKBEHAVIOURPROFILE
                        .hasId(profile.id)
                )
                .addCondition(
                    RiskBehaviourAssessment.SP_ASSESSMENTDATE.between(
                        start = searchStart.atStartOfDay(),
                        end = searchEnd.atEndOfDay()
                    )
                )
        )
        // Both branches pass the full validProfileRange, not the clipped search window, so the
        // history DTO carries the profile range even when nothing matched.
        if (assessmentHistoryForProfile.isEmpty()) return RiskBehaviourAssessmentDTOMapper.mapToAssessmentHistoryDTO(validProfileRange,emptyList(),emptyMap(),resourceManager)
        val timestamps = timestampService.getClientTimestamps(assessmentHistoryForProfile).mapKeys { it.key.id.idPart }
        return RiskBehaviourAssessmentDTOMapper.mapToAssessmentHistoryDTO(validProfileRange, assessmentHistoryForProfile, timestamps,resourceManager)
    }


    /**
     * Returns the always-online service when the flag is true. Despite the parameter name, the
     * read and history methods call it as well as delete.
     */
    private fun entityService(onlineDeletion: Boolean): IAbstractEntityService = if (onlineDeletion) onlineEntityService else entityService
    private fun getLatestRiskBehaviourAssessments(citizenIds: List<Id>):Map<Id, RiskBehaviourAssessment>  {
        // An empty citizen list returns at once, without querying profiles.
        if (citizenIds.isEmpty()) return emptyMap()
        val relevantRiskBehaviourProfiles = riskBehaviourProfileService.findRelevantRiskBehaviourProfiles(citizenIds)
        return getLatestRiskBehaviourAssessments(citizenIds,relevantRiskBehaviourProfiles)
    }
    /**
     * Overload also used by the overview rows, which already hold the profiles and so avoid a
     * second profile lookup.
     */
    private fun getLatestRiskBehaviourAssessments(citizenIds: List<Id>, relevantRiskBehaviourProfiles: Map<Id, RiskBehaviourProfile>):Map<Id, RiskBehaviourAssessment>  {
        if (citizenIds.isEmpty() || relevantRiskBehaviourProfiles.isEmpty()) {
            return emptyMap()
        }
        val riskBehaviourProfileIds = relevantRiskBehaviourProfiles.values.map { profile -> profile.id }
        // One search covers every profile through hasAnyOfIds, instead of one search per citizen.
        val riskBehaviourAssessments = entityService.search(RiskBehaviourAssessment::class,
            SearchArgument()
                .addCondition(RiskBehaviourAssessment.SP_RISKBEHAVIOURPROFILE.hasAnyOfIds(riskBehaviourProfileIds))
                .addCondition(
                    RiskBehaviourAssessment.SP_ASSESSMENTDATE
                        .afterOrEquals(getAssessmentDateThreshold())
                )
        )
        if (riskBehaviourAssessments.isEmpty()) return  emptyMap()
        val timestamps = timestampService.getClientTimestamps(riskBehaviourAssessments).mapKeys { it.key.id.idPart }
        // Assessments are matched to citizens by comparing versionless subject references, not
        // through the profile map. Each citizen's list is filtered from the whole result, so the
        // cost grows with citizens times assessments. Citizens with no match get null and are
        // dropped by the following filter.
        return citizenIds.mapNotNull { citizenId ->
            citizenId to findLatestRiskBehaviourAssessment(
                riskBehaviourAssessments.filter { assessment -> assessment.subject.id.idReference.asVersionlessId() == citizenId.idReference.asVersionlessId() },
                timestamps
            )
        }.filter { it.second != null }.associate { it.first to it.second!! }
    }

    /**
     * Requires profileValidFromDate <= assessmentDateTime <= now, with both ends inclusive; an
     * assessment even a minute in the future is rejected.
     */
    private fun isAssessmentDateValid(assessmentDTO: RiskBehaviourAssessmentDTO): Boolean {
        val now = LocalDateTime.now()
        fun isWithinProfileValidRange(): Boolean {
            return assessmentDTO.assessmentDateTime >= assessmentDTO.profileValidFromDate
        }
        fun isBeforeOrEqualNow(): Boolean {
            return assessmentDTO.assessmentDateTime <= now
        }
        return isWithinProfileValidRange() && isBeforeOrEqualNow()
    }

    private fun isPrimaryMarkingValid(assessmentDTO: RiskBehaviourAssessmentDTO): Boolean {
        // Collects the general assessment plus the situation assessment of every manual and method
        // entry. Zero primaries or two primaries both fail, and the single primary must have a
        // color; for example, a general assessment marked primary with a color and no other
        // primary passes.
        val allAssessments = listOf(assessmentDTO.generalAssessment) +
                assessmentDTO.manualSituationAssessments.map { it.situationAssessment } +
                assessmentDTO.methodSituationAssessments.map { it.situationAssessment }

        val primaryAssessments = allAssessments.filter { it.isPrimary }

        return primaryAssessments.size == 1 && primaryAssessments.first().assessedColor != null
    }

    override fun getRiskBehaviourAssessmentOverviewRowDTOs(filter: RiskBehaviourAssessmentOverviewFilterDTO): List<RiskBehaviourAssessmentOverviewRowDTO> {
        // An empty organization list or an organization set with no citizens returns early, before
        // profiles or assessments are queried.
        if (filter.organizationIds.isEmpty()) return emptyList()
        val citizenDTOs = citizenService.getCitizenDTOsByCareProviderOrganizations(filter.organizationIds)
        if (citizenDTOs.isEmpty()) return emptyList()
        val citizenIds = citizenDTOs.map { it.id }
        val relevantRiskBehaviourProfiles = riskBehaviourProfileService.findRelevantRiskBehaviourProfiles(citizenIds)
        // Profiles are re-keyed by citizen id part so that citizen DTO ids can be matched by
        // idPart below.
        val profilesByCitizenIdPart = relevantRiskBehaviourProfiles.mapKeys { it.key.idPart }
        // Fetches the organization of each profile, keyed by id part; getValue below throws
        // NoSuchElementException if a profile's organization is not returned.
        val organizations = organizationService.getOrganizations(profilesByCitizenIdPart.map { it.value.organization.id })
            .associateBy { it.id.idPart }
        // Passes the profiles already fetched instead of calling the single-argument overload,
        // which would look them up again.
        val latestAssessments = getLatestRiskBehaviourAssessments(citizenIds,relevantRiskBehaviourProfiles).mapKeys { it.key.idPart }
        // Timestamps are fetched only for the latest assessments, at most one per citizen.
        val timestamps = timestampService.getClientTimestamps(latestAssessments.values.toList()).mapKeys { it.key.id.idPart }
        // Only citizens with a relevant profile get a row; those with no assessment in the window
        // still get a row with a null assessment and null timestamps.
        val overviewRows = citizenDTOs
            .filter { profilesByCitizenIdPart.containsKey(it.id.idPart)  }
            .map { citizenDTO ->
                val profile = profilesByCitizenIdPart.getValue(citizenDTO.id.idPart)
                val assessment = latestAssessments[citizenDTO.id.idPart]
                val clientTimestampsDTO =  assessment?.let { timestamps[it.id.idPart] }
               RiskBehaviourAssessmentDTOMapper.mapToOverviewRowDTO(
                    citizenDTO = citizenDTO,
                    profile = profile,
                    organization = organizations.getValue(profile.organization.id.idPart),
                    assessment = assessment,
                    timestamps = clientTimestampsDTO,
                    resourceManager = resourceManager
                )
            }
        // A color filter returns immediately, so the hour filter is never applied when any primary
        // color is selected.
        if (filter.primaryColors.isNotEmpty()) return overviewRows.filter { filter.primaryColors.contains(it.primaryColor) }
        val hours = filter.hour
        // Null or non-positive hours skip this filter and return every row.
        if (hours != null && hours > 0) {
           // With hour 4 at 14:30:xx the threshold is 10:30 after minute alignment, so rows
           // assessed at or before 10:30 are kept.
           val expectedMinimumAssessmentThreshold = LocalDateTime.now().add(-hours,DateTimeUnit.HOUR).asMinuteAligned()
            fun isOutsideAssessmentDateTimeRange(assessmentDateTime: LocalDateTime?): Boolean {
                // A missing assessment time counts as outside the range, so citizens without an
                // assessment in the window always pass this filter.
                return assessmentDateTime?.isBeforeOrEqual(expectedMinimumAssessmentThreshold) ?: true
            }
            // User has selected tiden der er gået siden sidste registration
            return overviewRows.filter { isOutsideAssessmentDateTimeRange(it.assessmentDateTime) }
        }
        return overviewRows
    }

    override fun getRiskBehaviourAssessmentOverviewFilterItemsCount(filter: RiskBehaviourAssessmentOverviewFilterDTO): Int {
        // Counts by building the complete filtered row list, so it costs as much as fetching the
        // rows themselves.
        return getRiskBehaviourAssessmentOverviewRowDTOs(filter).size
    }



}
