package com.privivio.cura.kotlin.modules.medcommodule.admissionservice

import com.privivio.cura.kotlin.cura.model.CuraHospitalEncounter
import com.privivio.cura.kotlin.cura.model.IMedComIncomingCommunication
import com.privivio.cura.kotlin.libraries.extensions.MultiMap
import com.privivio.cura.kotlin.modules.medcommodule.incomingcommunicationservice.IncomingCommunicationHelper
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum

import kotlinx.datetime.LocalDateTime

/**
 * Stateless helpers for choosing which hospital encounter of a citizen carries the most recent
 * admission activity.
 */
class AdmissionHelper {
    companion object {
        /**
         * Get the latest create date of the admission.
         * Logic:
         * - If there are any incoming communications use the latest IncomingCommunication.sent as the AdmissionCreatedDate
         * - Else use the admissionCreatedDate of the encounter.
         */
        fun getLatestCreatedAdmissionDate(
            encounter: CuraHospitalEncounter,
            incomingCommunications:
                List<IMedComIncomingCommunication>?
        ): LocalDateTime {
            // A null list and an empty list are treated alike and both fall back to the
            // encounter's own date.
            if ((incomingCommunications != null) && incomingCommunications.isNotEmpty()) {
                // A non-empty list that yields no sent date is treated as an error rather than
                // falling back to the encounter date.
                return IncomingCommunicationHelper.getLastSentCommunicationDate(incomingCommunications)
                    ?: throw Exception(
                        "Required value for field getLastSentCommunicationDate of type: " +
                            "${LocalDateTime::class.simpleName} not found."
                    )
            } else {
                return encounter.admissionCreatedDate
            }
        }

        /**
         * Check if the newest of the other encounters for the citizen, which is not in progress,
         * has a more recent latest created admission date than [mostRecentCommunicationDate].
         */
        fun hasMoreRecentCommunicationOnOtherEncounters(
            mostRecentCommunicationDate: LocalDateTime?,
            otherEncounters: Collection<CuraHospitalEncounter>?,
            incomingCommunication: MultiMap<String, IMedComIncomingCommunication>
        ): Boolean {
            // With no other encounters there is nothing that could be more recent.
            if (otherEncounters.isNullOrEmpty()) {
                return false
            }

            // Encounters are ranked by the same date rule that is applied below, so ranking and
            // comparison stay consistent. On equal dates, maxByOrNull keeps the first encounter it
            // met.
            val newestEncounter = otherEncounters.maxByOrNull { encounter ->
                getLatestCreatedAdmissionDate(
                    encounter = encounter,
                    incomingCommunications = incomingCommunication[encounter.episodeOfCareIdentifier]?.toList()
                )
            } ?: return false

            val communicationsForNewestEncounter = incomingCommunication[newestEncounter.episodeOfCareIdentifier]
            // This recomputes the date of the winning encounter, because maxByOrNull returns the
            // element and not its key.
            val latestCreatedAdmissionDate = getLatestCreatedAdmissionDate(
                encounter = newestEncounter,
                incomingCommunications = communicationsForNewestEncounter?.toList()
            )

            // Only return if not active, active should always win
            return (newestEncounter.status != EncounterStateEnum.IN_PROGRESS)
                && (mostRecentCommunicationDate != null)
                && (mostRecentCommunicationDate < latestCreatedAdmissionDate)
        }
    }
}
