/*
 * Groups an appointment's participants by role tags held in each Participant's id field. These are
 * "subject" for the citizen, "user" and "initialuser" for practitioners, and "meetingPlace" for
 * locations. Its functions filter participants by tag, read resolved actor resources, build new
 * practitioner participants, and move practitioners between the "user" and "initialuser" groups. A
 * move rebuilds the target group with replaceParticipantsOfType, which swaps out every participant
 * carrying that tag.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum

class AppointmentParticipantHelper {
    companion object {
        /**
         * Each value here is compared against Participant.id, not against the actor reference.
         */
        val subjectParticipant = "subject"
        val deviceParticipant = "device"
        val locationParticipant = "meetingPlace"
        val userParticipant = "user"
        val initialUserParticipant = "initialuser"
        val healthcareParticipant = "healthcareService"

        fun getUserParticipantRefs(curaAppointment: CuraAppointment): List<CuraAppointment.Participant> {
            return curaAppointment.participant.filter { it.id == userParticipant }
        }

        fun getResolvedUsers(curaAppointment: CuraAppointment): List<CuraPractitioner> {
            // This uses a hard cast, so it fails if any user participant's actor is unresolved or
            // is not a CuraPractitioner.
            return getUserParticipantRefs(curaAppointment).map { it.actor?.resolvedResource as CuraPractitioner }.toList()
        }

        fun getCitizenParticipantRefs(curaAppointment: CuraAppointment): List<CuraAppointment.Participant> {
            return curaAppointment.participant.filter { it.id == subjectParticipant }
        }

        // Throws NoSuchElementException when the citizen is not a subject participant
        fun getCitizenParticipant(curaAppointment: CuraAppointment, citizenId : Id): CuraAppointment.Participant {
            // The match needs both the subject tag and an actor whose idReference equals the
            // citizen's idReference.
            return curaAppointment.participant.first { it.id == subjectParticipant && it.actor?.id?.idReference == citizenId.idReference }
        }

        fun getLocationParticipantRefs(curaAppointment: CuraAppointment): List<CuraAppointment.Participant> {
            return curaAppointment.participant.filter { it.id == locationParticipant }
        }

        fun getResolvedLocations(curaAppointment: CuraAppointment): List<CuraLocation> {
            // The safe cast with mapNotNull drops unresolved actors and any that are not a
            // CuraLocation, instead of failing.
            return getLocationParticipantRefs(curaAppointment).mapNotNull { it.actor?.resolvedResource as? CuraLocation }.toList()
        }

        fun createUserParticipant(practitionerId: Id, status: ParticipationStatusEnum) : CuraAppointment.Participant {
            return CuraAppointment.Participant(userParticipant, status, Reference(practitionerId))
        }

        fun createInitialUserParticipant(practitionerId: Id, status: ParticipationStatusEnum) : CuraAppointment.Participant {
            return CuraAppointment.Participant(initialUserParticipant, status, Reference(practitionerId))
        }

        fun getUserParticipants(curaAppointment: CuraAppointment): List<CuraAppointment.Participant> {
            return getParticipantsOfType(curaAppointment, userParticipant)
        }

        fun getInitialUserParticipants(curaAppointment: CuraAppointment): List<CuraAppointment.Participant> {
            return getParticipantsOfType(curaAppointment, initialUserParticipant)
        }

        private fun getParticipantsOfType(curaAppointment: CuraAppointment, type: String) : List<CuraAppointment.Participant> {
            return curaAppointment.participant.filter { it.id == type }
        }

        /**
         * Other participants keep their order, and the new ones are appended. Starting from
         * [subject, user A, meetingPlace] and passing type "user" with [user B] gives [subject,
         * meetingPlace, user B]. An empty list removes every participant of that type.
         */
        fun replaceParticipantsOfType(curaAppointment: CuraAppointment, type: String, participants: List<CuraAppointment.Participant>){
            val list : MutableList<CuraAppointment.Participant> = curaAppointment.participant.filter { it.id != type }.toMutableList()
            list.addAll(participants)
            curaAppointment.participant = list
        }

        fun moveUsersToInitialUserParticipants(curaAppointment: CuraAppointment) {
            // Each user participant's actor id becomes an initialuser entry with status ACCEPTED,
            // so earlier statuses are lost. Users without an actor id are skipped. The user
            // entries themselves stay in place, and any earlier initialuser entries are replaced.
            val initialUsers = getUserParticipants(curaAppointment).mapNotNull { it.actor?.id?.let {practitionerId -> createInitialUserParticipant(practitionerId, ParticipationStatusEnum.ACCEPTED) }}
            replaceParticipantsOfType(curaAppointment, initialUserParticipant, initialUsers)
        }

        fun moveInitialUsersToUserParticipants(curaAppointment: CuraAppointment) {
            // This is the reverse of the move above: the user group is rebuilt from the
            // initialuser entries as ACCEPTED, and the initialuser entries remain.
            val users = getInitialUserParticipants(curaAppointment).mapNotNull { it.actor?.id?.let {practitionerId -> createUserParticipant(practitionerId, ParticipationStatusEnum.ACCEPTED) }}
            replaceParticipantsOfType(curaAppointment, userParticipant, users)
        }
    }
}
