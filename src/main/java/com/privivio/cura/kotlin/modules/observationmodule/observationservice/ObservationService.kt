/*
 * Finds a citizen's dynamic observations through the entity services and turns them into read
 * DTOs. Each public query builds a SearchArgument from conditions such as subject, effective date,
 * missing next step, status and information type. Each query also adds the shared
 * OBSERVATION_CONTEXT_INCLUDES, and most send their results through
 * mapToDynamicObservationReadList. That method reads the structure definition named by each
 * observation's first additional profile and fetches client timestamps for the whole batch before
 * calling DynamicObservationMapper. Only getDynamicObservations chooses between the always-online
 * and the regular entity service, and it may merge two searches into one set. The other queries
 * always use iCuraEntityService.
 */
package com.privivio.cura.kotlin.modules.observationmodule.observationservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraDynamicObservationStructureDefinition
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.cura.model.CuraCase
import com.privivio.cura.kotlin.cura.model.CuraDynamicObservation
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraInitiativeSubGoal
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeConditionMatch
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.observationmodule.IObservationServiceAPI
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto.DynamicObservationForTaskDTO
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto.DynamicObservationMapper
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto.DynamicObservationReadDTO
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class ObservationService(
    private val iCuraEntityService: ICuraEntityService,
    private val iCuraAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
    private val iTimestampServiceAPI: ITimestampServiceAPI,
) : IObservationServiceAPI {
    /**
     * Include list attached to every search here, so that practitioner, context references and the
     * recursive chains behind cases, sub-goals, granted requests, care plans and care-home tasks
     * come back with each observation.
     */
    private val OBSERVATION_CONTEXT_INCLUDES =
        listOf(
            CuraDynamicObservation.INCLUDE_UNFINISHED_PRACTITIONER,
            CuraDynamicObservation.INCLUDE_CONTEXT_REFERENCE,
            CuraCase.INCLUDE_REQUEST.asRecursive(),
            CuraInitiativeSubGoal.INCLUDE_GOAL.asRecursive(),
            CuraGrantedProcedureRequest.INCLUDE_PERFORMER.asRecursive(),
            CuraCarePlan.INCLUDE_SUPPLIER.asRecursive(),
            CuraCareHomeTask.INCLUDE_SUPPLIER.asRecursive(),
        )

    /**
     * Passes the caller's information types through, so they decide which of the two searches in
     * getDynamicObservations run.
     */
    @Throws(PlatformServiceException::class)
    override fun getDynamicObservationsForCitizenWithTypes(
        citizenId: Id,
        startDate: LocalDateTime,
        userRole: CuraUserRole,
        searchOnline: Boolean,
        informationTypes: List<InformationTypeValueSet>,
    ): List<DynamicObservationReadDTO> =
        getDynamicObservations(
            searchOnline = searchOnline,
            citizenId = citizenId,
            startDate = startDate,
            userRole = userRole,
            informationTypes = informationTypes,
        )

    /**
     * Passes no information types, so getDynamicObservations falls back to its default category
     * sets for both searches.
     */
    @Throws(PlatformServiceException::class)
    override fun getDynamicObservationsForCitizen(
        citizenId: Id,
        startDate: LocalDateTime,
        userRole: CuraUserRole,
        searchOnline: Boolean,
    ): List<DynamicObservationReadDTO> =
        getDynamicObservations(
            searchOnline = searchOnline,
            citizenId = citizenId,
            startDate = startDate,
            userRole = userRole,
        )

    @Suppress("LongMethod")
    @Throws(PlatformServiceException::class)
    private fun getDynamicObservations(
        searchOnline: Boolean,
        citizenId: Id,
        startDate: LocalDateTime,
        userRole: CuraUserRole,
        informationTypes: List<InformationTypeValueSet> = emptyList(),
    ): List<DynamicObservationReadDTO> {
        // True picks the always-online service for both searches; false uses the regular entity
        // service.
        val entityService =
            if (searchOnline) iCuraAlwaysOnlineEntityService else iCuraEntityService

        // A set, so an observation returned by both searches is kept once, as decided by
        // CuraDynamicObservation's equals and hashCode.
        val linkedDynamicObservations = hashSetOf<CuraDynamicObservation>()

        // With no requested types this is the default regular set, made of the codes of four
        // categories plus PATHWAY; otherwise it is the requested list minus the three
        // important-like types. For example, [IMPORTANT, PATHWAY] gives [PATHWAY] here and
        // [IMPORTANT] for importantCategoryTypes.
        val regularCategoryTypes =
            if (informationTypes.isEmpty()) {
                (
                    ObservationCategory.REGULAR_EFFECTIVE.enumCodeTypes +
                        ObservationCategory.SUB_GOAL.enumCodeTypes +
                        ObservationCategory.MASS.enumCodeTypes +
                        ObservationCategory.CITIZEN_REPORTED.enumCodeTypes +
                        InformationTypeValueSet.PATHWAY
                )
            } else {
                // Duplicate entries in informationTypes pass through unchanged.
                informationTypes.filterNot {
                    it == InformationTypeValueSet.BASIC_CITIZEN_INFO ||
                        it == InformationTypeValueSet.IMPORTANT ||
                        it == InformationTypeValueSet.IMPORTANT_ON_CITIZEN
                }
            }
        // This is the exact complement of the filter above, so every requested type lands in
        // exactly one of the two searches; the default case searches the REGULAR_EFFECTIVE_PERIOD
        // codes.
        val importantCategoryTypes =
            if (informationTypes.isEmpty()) {
                (ObservationCategory.REGULAR_EFFECTIVE_PERIOD.enumCodeTypes)
            } else {
                informationTypes.filter {
                    it == InformationTypeValueSet.BASIC_CITIZEN_INFO ||
                        it == InformationTypeValueSet.IMPORTANT ||
                        it == InformationTypeValueSet.IMPORTANT_ON_CITIZEN
                }
            }

        // If there are any informationTypes that are not basic citizen info, important or important on citizen,
        // we search for observations that are not important using informationTypes filter
        if (regularCategoryTypes.isNotEmpty()) {
            // The effective date must be at or after startDate under NO_PERIOD matching. Results
            // are also limited to observations with no next step whose relevant-for-user-role
            // codes include userRole.
            val regularSearchArgument =
                SearchArgument()
                    .addCondition(CuraDynamicObservation.SP_SUBJECT.hasId(citizenId))
                    .addCondition(
                        DateTimeCondition(
                            "effective",
                            DateTimeConditionMatch.NO_PERIOD,
                        ).afterOrEquals(startDate),
                    ).addCondition(CuraDynamicObservation.SP_NEXTSTEP.isMissing())
                    .addCondition(CuraDynamicObservation.SP_INFORMATIONTYPE.hasEnumCodes(regularCategoryTypes))
                    .addCondition(CuraDynamicObservation.SP2_RELEVANTFORUSERROLE.hasEnumCodes(userRole))
                    .addInclude(*OBSERVATION_CONTEXT_INCLUDES.toTypedArray())

            // Adds to the set instead of replacing it, so the second search can merge into the
            // same result.
            linkedDynamicObservations +=
                entityService.search(
                    clazz = CuraDynamicObservation::class,
                    searchArgument = regularSearchArgument,
                )
        }

        // Important information types and those with a period are searched with an effective period condition
        if (importantCategoryTypes.isNotEmpty()) {
            // Differs from the regular search only in its effective condition: it uses ONLY_PERIOD
            // matching and adds orIsMissing, so observations without any effective value also
            // qualify.
            val importantSearchArgument =
                SearchArgument()
                    .addCondition(CuraDynamicObservation.SP_SUBJECT.hasId(citizenId))
                    .addCondition(
                        DateTimeCondition(
                            "effective",
                            DateTimeConditionMatch.ONLY_PERIOD,
                        ).afterOrEquals(startDate).orIsMissing(),
                    ).addCondition(CuraDynamicObservation.SP_NEXTSTEP.isMissing())
                    .addCondition(CuraDynamicObservation.SP_INFORMATIONTYPE.hasEnumCodes(importantCategoryTypes))
                    .addCondition(CuraDynamicObservation.SP2_RELEVANTFORUSERROLE.hasEnumCodes(userRole))
                    .addInclude(*OBSERVATION_CONTEXT_INCLUDES.toTypedArray())

            linkedDynamicObservations +=
                entityService.search(
                    clazz = CuraDynamicObservation::class,
                    searchArgument = importantSearchArgument,
                )
        }

        // Items come out in HashSet iteration order, not in the order the searches returned them.
        return mapToDynamicObservationReadList(linkedDynamicObservations)
    }

    /**
     * Active observations for one citizen, including BASIC_CITIZEN_INFO besides the two important
     * types.
     */
    @Throws(PlatformServiceException::class)
    override fun fetchActiveImportantObservations(citizenId: Id): List<DynamicObservationReadDTO> =
        fetchActiveObservationsByInformationTypes(
            citizenIds = listOf(citizenId),
            informationTypes =
                listOf(
                    InformationTypeValueSet.IMPORTANT.code,
                    InformationTypeValueSet.IMPORTANT_ON_CITIZEN.code,
                    InformationTypeValueSet.BASIC_CITIZEN_INFO.code,
                ),
        )

    /**
     * Unlike the single-citizen variant, this leaves out BASIC_CITIZEN_INFO.
     */
    @Throws(PlatformServiceException::class)
    override fun fetchActiveImportantAndImportantOnCitizenObservationsForCitizens(citizenIds: List<Id>): List<DynamicObservationReadDTO> {
        // Returns before building a search that would have no subject ids to match.
        if (citizenIds.isEmpty()) {
            return emptyList()
        }

        return fetchActiveObservationsByInformationTypes(
            citizenIds = citizenIds,
            informationTypes =
                listOf(
                    InformationTypeValueSet.IMPORTANT.code,
                    InformationTypeValueSet.IMPORTANT_ON_CITIZEN.code,
                ),
        )
    }

    /**
     * Reads by id from the regular entity service and maps each result with mapToTaskDTO, with no
     * structure definitions or timestamps involved.
     */
    @Throws(PlatformServiceException::class)
    override fun getObservationsForTasksByIds(observationIds: List<Id>): List<DynamicObservationForTaskDTO> {
        // Empty input returns early, with no read against the entity service.
        if (observationIds.isEmpty()) {
            return emptyList()
        }

        return iCuraEntityService
            .read(CuraDynamicObservation::class, observationIds)
            .map(DynamicObservationMapper::mapToTaskDTO)
    }

    @Throws(PlatformServiceException::class)
    override fun fetchLastStepFinalAndPreliminaryObservations(
        citizenId: Id,
        startDate: Instant,
        informationTypes: List<String>,
    ): List<DynamicObservationReadDTO> {
        // startDate is converted to local date-time in the system default time zone before the
        // comparison. Only FINAL or PRELIMINARY observations with no next step and one of the
        // given information type code strings match.
        val searchArgument =
            SearchArgument()
                .addCondition(CuraDynamicObservation.SP_SUBJECT.hasId(citizenId))
                .addCondition(
                    DateTimeCondition(
                        "effective",
                        DateTimeConditionMatch.NO_PERIOD,
                        null,
                        null,
                    ).afterOrEquals(startDate.toLocalDateTime(TimeZone.currentSystemDefault())),
                ).addCondition(CuraDynamicObservation.SP_NEXTSTEP.isMissing())
                .addCondition(
                    CuraDynamicObservation.SP_STATUS
                        .hasCodes(listOf(ObservationStatusEnum.FINAL.code, ObservationStatusEnum.PRELIMINARY.code)),
                ).addCondition(CuraDynamicObservation.SP_INFORMATIONTYPE.hasCodes(informationTypes))
                .addInclude(*OBSERVATION_CONTEXT_INCLUDES.toTypedArray())

        // Searches with the regular entity service only; there is no online switch here.
        return mapToDynamicObservationReadList(
            iCuraEntityService.search(CuraDynamicObservation::class, searchArgument),
        )
    }

    /**
     * Reads each distinct profile's structure definition version in one readVersion call and
     * returns them keyed by url.
     */
    @Throws(PlatformServiceException::class)
    private fun readStructureDefinitionsByProfiles(profiles: Set<String>) =
        iCuraEntityService
            .readVersion(
                clazz = CuraDynamicObservationStructureDefinition::class,
                ids =
                    profiles.map {
                        // Each profile needs at least three '/'-separated segments:
                        // "…/X/_history/3" gives id "X" from the third-from-last segment and
                        // version "3" from the last.
                        val split = it.split("/")
                        Id(
                            CuraDynamicObservationStructureDefinition.fhirName,
                            split[split.size - 3],
                            split[split.size - 1],
                        )
                    },
            ).associateBy {
                // The map is later looked up with the observation's full profile string, so a
                // definition is only found when its url equals that string; a null url throws
                // here.
                it.url.value!!
            }

    /**
     * Observations whose mapping returns null are dropped as well, and output order follows the
     * input collection.
     */
    @Throws(PlatformServiceException::class)
    private fun mapToDynamicObservationReadList(observations: Collection<CuraDynamicObservation>): List<DynamicObservationReadDTO> {
        // Skips both the definition read and the timestamp call when there is nothing to map.
        if (observations.isEmpty()) {
            return emptyList()
        }

        val dynamicObservationDTOs: MutableList<DynamicObservationReadDTO> = mutableListOf()

        // Only the first additional profile counts; observations without meta or profiles add
        // nothing, and the set means each profile is read once.
        val structureDefinitions =
            readStructureDefinitionsByProfiles(observations.mapNotNull { it.meta?.additionalProfiles?.get(0) }.toSet())
        // Timestamps for the whole batch come from one call and are handed to every map call.
        val timestamps = iTimestampServiceAPI.getClientTimestamps(observations.toList())
        observations.forEach { observation ->
            // Only observations whose profile has a known structure definition are mapped
            structureDefinitions[observation.meta?.additionalProfiles?.get(0)]?.let { structureDefinition ->
                DynamicObservationMapper.map(observation, structureDefinition, timestamps)?.let { dynamicObservationDTOs.add(it) }
            }
        }

        return dynamicObservationDTOs
    }

    @Throws(PlatformServiceException::class)
    private fun fetchActiveObservationsByInformationTypes(
        citizenIds: List<Id>,
        informationTypes: List<String>,
    ): List<DynamicObservationReadDTO> {
        // "Active" means the effective end is after the current instant, taken when this runs, or
        // is missing. The next step must also be missing, and the status must be FINAL or
        // PRELIMINARY.
        val searchArgument =
            SearchArgument()
                .addCondition(CuraDynamicObservation.SP_SUBJECT.hasAnyOfIds(citizenIds))
                .addCondition(CuraDynamicObservation.SP_EFFECTIVE_END.after(Clock.System.now()).orIsMissing())
                .addCondition(CuraDynamicObservation.SP_NEXTSTEP.isMissing())
                .addCondition(
                    CuraDynamicObservation.SP_STATUS
                        .hasCodes(listOf(ObservationStatusEnum.FINAL.code, ObservationStatusEnum.PRELIMINARY.code)),
                ).addCondition(CuraDynamicObservation.SP_INFORMATIONTYPE.hasCodes(informationTypes))
                .addInclude(*OBSERVATION_CONTEXT_INCLUDES.toTypedArray())

        // Uses the regular entity service regardless of connectivity.
        return mapToDynamicObservationReadList(iCuraEntityService.search(CuraDynamicObservation::class, searchArgument))
    }
}
