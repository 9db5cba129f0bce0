/*
 * Finds and updates appointments through ICuraEntityService. The two search methods build one
 * SearchArgument: caller-supplied extra conditions come first, then a participant filter, a
 * time-window overlap test, a status filter and exclusion of entries marked as deleted. The two
 * register methods follow the same path: read the appointment, change it in memory, queue an
 * update command on the EntityTransaction, then save that transaction. The companion validators
 * throw PlatformServiceException for a cancelled appointment or a declined citizen participant.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraAppointment.Companion.SP2_MARKEDASDELETED
import com.privivio.cura.kotlin.cura.model.CuraAppointment.Companion.SP_END
import com.privivio.cura.kotlin.cura.model.CuraAppointment.Companion.SP_PARTICIPANT_ACTOR
import com.privivio.cura.kotlin.cura.model.CuraAppointment.Companion.SP_START
import com.privivio.cura.kotlin.cura.model.CuraAppointment.Companion.SP_STATUS
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.Condition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import kotlinx.datetime.LocalDateTime

class AppointmentEntityService(private val curaEntityService: ICuraEntityService) {
    @Throws(PlatformServiceException::class)
    fun findAppointments(citizenId: Id?, practitionerId: Id?, from : LocalDateTime, to : LocalDateTime, statuses : List<AppointmentStatusEnum>, includes: List<SearchInclude>, vararg extraSearches : Condition):List<CuraAppointment> {
        // With neither id there is no participant to match, so the search is skipped and an empty
        // list comes back.
        if (citizenId == null && practitionerId == null)
            return listOf()
        // With both ids given, both go into one hasAllOfIds condition; with only one, the list
        // holds just that id.
        var participantIds = mutableListOf<Id>()
        if (citizenId != null)
            participantIds.add(citizenId)
        if (practitionerId != null)
            participantIds.add(practitionerId)

        val searchArgument = SearchArgument()
        // Extra conditions go in first; the fixed conditions below are chained onto the same
        // argument.
        searchArgument.addCondition(*extraSearches)
        // The window test matches any overlap: with from 10:00 and to 12:00, an appointment from
        // 11:30 to 13:00 matches, because 11:30 <= 12:00 and 13:00 >= 10:00. An appointment with
        // no end matches if it starts at or before to.
        return curaEntityService.search(CuraAppointment::class, searchArgument
                .addCondition(SP_PARTICIPANT_ACTOR.hasAllOfIds(participantIds), SP_START.beforeOrEquals(to), SP_END.afterOrEquals(from).orIsMissing(),
                        SP_STATUS.hasCodes(statuses.map { it.code }), SP2_MARKEDASDELETED.isMissing())
                .addInclude(*includes.toTypedArray()))
    }
    @Throws(PlatformServiceException::class)
    fun findAppointmentsForCitizens(citizenIds : List<Id>, from : LocalDateTime, to : LocalDateTime, statuses : List<AppointmentStatusEnum>, includes: List<SearchInclude>, vararg extraSearches : Condition):List<CuraAppointment> {
        // An empty citizen list returns an empty result without searching, since hasAnyOfIds would
        // have no ids to match.
        if (citizenIds.isEmpty())
            return listOf()
        val searchArgument = SearchArgument()
        searchArgument.addCondition(*extraSearches)
        return curaEntityService.search(CuraAppointment::class, searchArgument
                .addCondition(SP_PARTICIPANT_ACTOR.hasAnyOfIds(citizenIds), SP_START.beforeOrEquals(to), SP_END.afterOrEquals(from).orIsMissing(),
                        SP_STATUS.hasCodes(statuses.map { it.code }), SP2_MARKEDASDELETED.isMissing())
                .addInclude(*includes.toTypedArray()))
    }

    /**
     * The participant actor include is requested with the read. getCitizenParticipant throws
     * NoSuchElementException when the citizen is not a subject participant. If that participant
     * has no translation, nothing is set, but the update is still saved and false is returned.
     */
    @Throws(PlatformServiceException::class)
    fun registerTranslationArrangementOnAppointment(appointmentId : Id, citizenId: Id, translationArranged: Boolean, transaction: EntityTransaction = EntityTransaction()): Boolean {
        val appointment = curaEntityService.read(CuraAppointment::class, appointmentId, listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR))
        val citizenParticipant = AppointmentParticipantHelper.getCitizenParticipant(appointment, citizenId)
        citizenParticipant.translation?.translationArranged = translationArranged

        // The default transaction is new on each call; a caller can pass its own so this update is
        // saved together with commands it has already added.
        transaction.addEntityCommand(EntityCommand.update(appointment))
        curaEntityService.save(transaction)
        return citizenParticipant.translation?.translationArranged ?: false
    }

    @Throws(PlatformServiceException::class)
    fun registerCommentOnAppointment(appointmentId : Id, comment : String, transaction: EntityTransaction = EntityTransaction()) {
        // No includes are requested, because only the comment field is changed.
        val appointment = curaEntityService.read(CuraAppointment::class, appointmentId)
        appointment.comment = comment

        transaction.addEntityCommand(EntityCommand.update(appointment))
        curaEntityService.save(transaction)
    }

    companion object {
        @Throws(PlatformServiceException::class)
        fun validateAppointmentIsNotCancelled(curaAppointment: CuraAppointment) {
            // Only the CANCELLED status is rejected; every other status passes.
            if (AppointmentStatusEnum.CANCELLED == curaAppointment.status) {
                throw PlatformServiceException("Appointment " + curaAppointment.id.idPart + " is cancelled. Cannot update.")
            }
        }

        fun validateAppointmentCitizenParticipantIsNotDeclined(citizenParticipant: CuraAppointment.Participant?) {
            // A null participant passes, since its status reads as null and never equals DECLINED.
            if (ParticipationStatusEnum.DECLINED == citizenParticipant?.status) {
                throw PlatformServiceException("Appointment has been declined for citizen participant: ${citizenParticipant.actor?.id}" +
                        ". Cannot update.")
            }
        }
    }
}
