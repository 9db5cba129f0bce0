/*
 * Turns citizen-admitted flags into admission-status DTOs keyed by citizen id. Inactive flags
 * become NONE. Active flags whose encounter is absent, or not among the loaded encounters, are
 * mapped from their flag code alone. The remaining active flags are mapped after checking whether
 * the citizen has more recent communication on encounters other than the flagged one. The public
 * method builds the encounter lookups and the per-citizen latest admission dates, then hands them
 * to the private overload, and results are appended in that case order rather than input flag
 * order.
 */
package com.privivio.cura.kotlin.modules.medcommodule.admissionservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraCitizenAdmittedFlag
import com.privivio.cura.kotlin.cura.model.CuraHospitalEncounter
import com.privivio.cura.kotlin.cura.model.IMedComIncomingCommunication
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.extensions.ListExtension.Companion.toMultiMap
import com.privivio.cura.kotlin.libraries.extensions.MultiMap
import com.privivio.cura.kotlin.modules.medcommodule.admissionservice.AdmissionHelper
import com.privivio.cura.kotlin.modules.medcommodule.hospitalencounterservice.HospitalEncounterHelper
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatus
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDTO
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.datetime.LocalDateTime

class AdmissionStatusDTOMapper {
    companion object {
        fun mapAdmissionStatusDTOs(
            citizenAdmittedFlags: List<CuraCitizenAdmittedFlag>,
            allEncounters: List<CuraHospitalEncounter>,
            incomingCommunications: MultiMap<String, IMedComIncomingCommunication>,
        ): List<AdmissionStatusDTO> {
            val admissionStatuses = ArrayList<AdmissionStatusDTO>()
            admissionStatuses.addAll(extractAllInactiveFlags(citizenAdmittedFlags))
            val activeFlags = extractAllActiveFlags(citizenAdmittedFlags)
            // Keyed by each encounter's id part; if two encounters share an id part, the later one
            // in the list is kept.
            val allEncountersById = allEncounters.associateBy { it.id.idPart }

            admissionStatuses.addAll(extractFlagsWithoutEncounters(activeFlags, allEncountersById))

            val activeFlagsWithEncounters = extractFlagsWithEncounters(activeFlags, allEncountersById)
            // Returning here skips the encounter and communication lookups; for example, two
            // inactive flags plus one active flag with no encounter reference return three DTOs
            // here.
            if (activeFlagsWithEncounters.isEmpty()) return admissionStatuses
            if (allEncounters.isEmpty()) { //Active flags but no encounters: add a status for every flag
                admissionStatuses.addAll(citizenAdmittedFlags.map { AdmissionStatusDTO(citizenId = it.subject.id, status = AdmissionStatusMapper.mapToAdmissionStatus(it, false)) })
            }

            // Keeps, in input order, the encounters that at least one remaining active flag points
            // at by id part.
            val encountersReferencedByActiveFlags = extractEncountersReferencedByFlags(allEncounters, activeFlagsWithEncounters)

            // Encounters left after removing those related to the flagged ones are grouped by
            // patient id, so each citizen's flag is compared only with that citizen's other
            // encounters.
            val otherActiveEncounters = HospitalEncounterHelper.removeRelatedEncountersFromList(
                encountersReferencedByActiveFlags, allEncounters
            ).toMultiMap(idSelector = { it.patient.id }, valueSelector = { it })

            // One entry per patient, so if two flagged encounters share a patient, the one later
            // in allEncounters overwrites the earlier. Communications are looked up by the
            // encounter's episode-of-care identifier, and null is passed when none is stored under
            // it.
            val lastSentCommunicationDateByCitizen = encountersReferencedByActiveFlags.associate {
                it.patient.id to AdmissionHelper.getLatestCreatedAdmissionDate(
                    it,
                    incomingCommunications.get(it.episodeOfCareIdentifier)?.toList()
                )
            }

            admissionStatuses.addAll(
                mapAdmissionStatusDTOs(
                    activeFlagsWithEncounters,
                    otherActiveEncounters,
                    incomingCommunications,
                    lastSentCommunicationDateByCitizen
                )
            )

            return admissionStatuses
        }

        private fun extractEncountersReferencedByFlags(
            allEncounters: List<CuraHospitalEncounter>,
            activeFlagsWithEncounters: List<CuraCitizenAdmittedFlag>,
        ): List<CuraHospitalEncounter> {
            return allEncounters.filter { encounter ->
                activeFlagsWithEncounters.any { flag -> flag.encounter?.id?.idPart == encounter.id.idPart }
            }
        }

        private fun extractFlagsWithEncounters(
            flags: List<CuraCitizenAdmittedFlag>,
            encounterToEncounterIds: Map<String, CuraHospitalEncounter>,
        ): List<CuraCitizenAdmittedFlag> {
            // A flag must have both a reference and a matching loaded encounter; requiredEncounter
            // cannot throw here because the null check runs first.
            return flags.filter { flag ->
                flag.encounter != null && encounterToEncounterIds[requiredEncounter(flag).id.idPart] != null
            }
        }

        private fun extractFlagsWithoutEncounters(
            flags: List<CuraCitizenAdmittedFlag>,
            encounterToEncounterIds: Map<String, CuraHospitalEncounter>,
        ): List<AdmissionStatusDTO> {
            // The exact complement of extractFlagsWithEncounters, so each active flag lands in one
            // of the two lists; these flags get false, so their status comes from the flag code
            // only.
            return flags.filter { flag ->
                flag.encounter == null || (flag.encounter != null && encounterToEncounterIds[requiredEncounter(flag).id.idPart] == null)
            }.map {
                AdmissionStatusDTO(
                    citizenId = it.subject.id,
                    status = AdmissionStatusMapper.mapToAdmissionStatus(it, false)
                )
            }
        }

        /**
         * Throws PlatformServiceException when the flag has no encounter reference; both callers
         * reach it only after ruling out null.
         */
        private fun requiredEncounter(flag: CuraCitizenAdmittedFlag): Reference<CuraHospitalEncounter> {
            return flag.encounter ?: throw PlatformServiceException(
                "Required value for field: encounter of type: ${Reference::class.simpleName} not found for resource: null"
            )
        }

        private fun extractAllActiveFlags(flags: List<CuraCitizenAdmittedFlag>): List<CuraCitizenAdmittedFlag> {
            return flags.filter { it.status == FlagStatusEnum.ACTIVE }
        }

        /**
         * Any status other than ACTIVE yields NONE, whatever the flag code is.
         */
        private fun extractAllInactiveFlags(flags: List<CuraCitizenAdmittedFlag>): List<AdmissionStatusDTO> {
            return flags.filter { it.status != FlagStatusEnum.ACTIVE }
                .map { AdmissionStatusDTO(citizenId = it.subject.id, status = AdmissionStatus.NONE) }
        }

        private fun mapAdmissionStatusDTOs(
            flags: List<CuraCitizenAdmittedFlag>,
            otherEncounters: MultiMap<Id, CuraHospitalEncounter>,
            incomingCommunications: MultiMap<String, IMedComIncomingCommunication>,
            lastSentCommunicationDateByCitizen: Map<Id, LocalDateTime>,
        ): List<AdmissionStatusDTO> {
            // A citizen missing from the date map passes null as the date; a true result makes the
            // mapper return ADMITTED_NOT_MOST_RECENT regardless of the flag code.
            return flags.map {
                val citizenId = it.subject.id
                val hasMoreRecentCommunicationOnOtherEncounters = AdmissionHelper.hasMoreRecentCommunicationOnOtherEncounters(
                    lastSentCommunicationDateByCitizen[citizenId],
                    otherEncounters.get(citizenId),
                    incomingCommunications
                )
                AdmissionStatusDTO(
                    citizenId = citizenId,
                    status = AdmissionStatusMapper.mapToAdmissionStatus(
                        it,
                        hasMoreRecentCommunicationOnOtherEncounters
                    )
                )
            }
        }
    }
}
