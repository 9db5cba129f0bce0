/*
 * Builds admission statuses for a batch of citizens in three stages, each feeding the next. First
 * it loads the citizens' admitted flags together with their encounters. Next it loads the hospital
 * encounters of citizens whose flag is active. Then it loads the incoming MedCom communications
 * whose topic matches those encounters' episode-of-care identifiers. All three results go to
 * AdmissionStatusDTOMapper. The encounter and communication searches run only when the stage
 * before them found something. The service also passes display info through from the injected
 * generator, and it finds a citizen's latest-ending hospital encounter after a given time.
 */
package com.privivio.cura.kotlin.modules.medcommodule.admissionservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraCitizenAdmittedFlag
import com.privivio.cura.kotlin.cura.model.CuraClinicalEmail
import com.privivio.cura.kotlin.cura.model.CuraHospitalEncounter
import com.privivio.cura.kotlin.cura.model.CuraNotificationOfAdmission
import com.privivio.cura.kotlin.cura.model.CuraNotificationOfEndedTreatment
import com.privivio.cura.kotlin.cura.model.CuraProgressOfCarePlan
import com.privivio.cura.kotlin.cura.model.CuraReportOfDischarge
import com.privivio.cura.kotlin.cura.model.IMedComIncomingCommunication
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeConditionMatch
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.extensions.MultiMap
import com.privivio.cura.kotlin.modules.medcommodule.admissionservice.dto.AdmissionStatusDTOMapper
import com.privivio.cura.kotlin.modules.medcommodule.admissionservice.dto.AdmissionStatusDisplayDTOGenerator
import com.privivio.cura.kotlin.modules.medcommodule.hospitalencounterservice.HospitalEncounterService
import com.privivio.cura.kotlin.modules.medcommodule.hospitalencounterservice.dto.HospitalEncounterMapper
import com.privivio.cura.kotlin.modules.medcommodule.incomingcommunicationservice.IncomingCommunicationService
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDisplayInfoDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.hospitalencounterservice.dto.LastHospitalEncounterDTO
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum

import kotlin.reflect.KClass

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Constructor injection
 */
class AdmissionService internal constructor(
    private val curaEntityService: ICuraEntityService,
    private val hospitalEncounterService: HospitalEncounterService,
    private val incomingCommunicationService: IncomingCommunicationService,
    private val admissionStatusDisplayDTOGenerator: AdmissionStatusDisplayDTOGenerator
) : IAdmissionServiceAPI {
    /**
     * Delegates to the batch path with a one-element list, so single and batch lookups share the
     * same searches and mapping.
     */
    override fun getAdmissionStatus(citizenId: Id): AdmissionStatusDTO {
        val admissionStatuses = getAdmissionStatuses(listOf(citizenId))
        return admissionStatuses[0] // Throws if there is none.
    }

    override fun getAdmissionStatuses(citizenIds: List<Id>): List<AdmissionStatusDTO> {
        // Get the flags for all the citizens, including the encounter.
        val citizensAdmittedFlags: List<CuraCitizenAdmittedFlag> = getCitizensAdmittedFlags(citizenIds)

        // Citizens with no flag at all end the call here without any encounter search. For a
        // single citizen this empty list makes getAdmissionStatus fail.
        if (citizensAdmittedFlags.isEmpty()) {
            return listOf()
        }

        // Only "active" ones with an encounter
        val activeFlags = citizensAdmittedFlags.filter {
            ((it.status == FlagStatusEnum.ACTIVE) && (it.encounter != null))
        }

        // Flags that are inactive or lack an encounter are dropped only from this list. They are
        // still passed to the mapper through citizensAdmittedFlags.
        val citizenIdsWithEncounters = activeFlags.map { it.subject.id }

        // Get all the corresponding encounters
        var allRelevantEncounters : List<CuraHospitalEncounter> = listOf()
        if (citizenIdsWithEncounters.isNotEmpty()) {
            allRelevantEncounters = hospitalEncounterService.getEncountersForCitizens(citizenIds = citizenIdsWithEncounters)
        }

        // Starts as an empty MultiMap, so the mapper always gets a non-null map even when no
        // communication search happens.
        var incomingCommunications: MultiMap<String, IMedComIncomingCommunication> = MultiMap()
        // Get all the IncomingCommunications for all the encounters
        if (allRelevantEncounters.isNotEmpty()) {
            // Collected into a set so that encounters sharing an episode of care produce a single
            // topic id in the communication search.
            val episodeOfCareIdentifiers = allRelevantEncounters.map { encounter ->
                encounter.episodeOfCareIdentifier
            }.toSet()
            // Get all incomingCommunications
            incomingCommunications = getIncomingCommunicationsByCitizenAndTopicId(
                citizenIds = citizenIdsWithEncounters,
                episodeOfCareIdentifiers = episodeOfCareIdentifiers,
            )
        }
        // Gets every flag, not only the active ones, along with whatever encounters and
        // communications were found; either of those may be empty.
        return AdmissionStatusDTOMapper.mapAdmissionStatusDTOs(
            citizenAdmittedFlags = citizensAdmittedFlags,
            allEncounters = allRelevantEncounters,
            incomingCommunications = incomingCommunications
        )
    }

    override fun getAdmissionStatusDisplayDTOs(): List<AdmissionStatusDisplayInfoDTO> {
        return this.admissionStatusDisplayDTOGenerator.generateAllAdmissionDisplayDTOs()
    }

    override fun getLastHospitalEncounter(citizenId: Id, dischargedAfter: LocalDateTime): LastHospitalEncounterDTO? {
        // Converts the local dischargedAfter into an instant using the system default time zone,
        // so the same input gives different thresholds on hosts set to different zones.
        val now = dischargedAfter.toInstant(TimeZone.currentSystemDefault())
        val searchArguments = SearchArgument().apply {
            mainProfile = CuraHospitalEncounter.fhirProfile
        }
        // Limits the search to this citizen's encounters and to those whose period falls after the
        // threshold, matching on the period only.
        val encounters = curaEntityService.search(CuraHospitalEncounter::class, searchArguments
            .addCondition(CuraHospitalEncounter.SP_PATIENT.hasId(citizenId))
            .addCondition(DateTimeCondition("period", DateTimeConditionMatch.ONLY_PERIOD).after(now))
        )
        // Sorts by period end, newest first; encounters without an end sort after those with one.
        // If nothing matched, null is passed to the mapper.
        val lastEncounter = encounters.sortedByDescending { it.period?.end }.firstOrNull()
        return HospitalEncounterMapper.map(lastEncounter)
    }

    // region private

    // Get the flags for the citizens
    private fun getCitizensAdmittedFlags(citizenIds: List<Id>): List<CuraCitizenAdmittedFlag> {
        val searchArguments = SearchArgument().apply {
            mainProfile = CuraCitizenAdmittedFlag.fhirProfile
        }
        // Filters to flags whose subject is one of the given citizens and includes each flag's
        // referenced encounter in the same search, which is what the active-flag filter then
        // checks.
        searchArguments
            .addCondition(CuraCitizenAdmittedFlag.SP_SUBJECT.hasAnyOfIds(citizenIds))
            .addInclude(CuraCitizenAdmittedFlag.INCLUDE_ENCOUNTER)
        return curaEntityService.search(CuraCitizenAdmittedFlag::class, searchArguments)
    }

    // Only get the incoming communications for certain topics
    private fun getIncomingCommunicationsByCitizenAndTopicId(
        citizenIds: List<Id>, episodeOfCareIdentifiers: Set<String>
    ): MultiMap<String, IMedComIncomingCommunication> {
        // These five communication types are the only ones fetched. Each type is paired with the
        // FHIR profile the search uses for it.
        val hospitalSurroundedTopics: Map<KClass<out IMedComIncomingCommunication>, String> = mapOf(
            CuraNotificationOfAdmission::class to CuraNotificationOfAdmission.fhirProfile,
            CuraProgressOfCarePlan::class to CuraProgressOfCarePlan.fhirProfile,
            CuraNotificationOfEndedTreatment::class to CuraNotificationOfEndedTreatment.fhirProfile,
            CuraReportOfDischarge::class to CuraReportOfDischarge.fhirProfile,
            CuraClinicalEmail::class to CuraClinicalEmail.fhirProfile
        )

        // Makes one service call per type, so five searches, and merges the results into one
        // MultiMap. AdmissionHelper looks entries up by an encounter's episodeOfCareIdentifier.
        return MultiMap<String, IMedComIncomingCommunication>().apply {
            hospitalSurroundedTopics.forEach { (kClass, searchableMetaProfile) ->
                putAll(
                    incomingCommunicationService.getIncomingCommunicationsByCitizenIdsAndTopicIds(
                        incomingCommunicationType = kClass,
                        fhirProfile = searchableMetaProfile,
                        citizenIds = citizenIds,
                        topicIds = episodeOfCareIdentifiers.toSet(),
                        alwaysOnline = false
                    )
                )
            }
        }
    }

    // endregion
}
