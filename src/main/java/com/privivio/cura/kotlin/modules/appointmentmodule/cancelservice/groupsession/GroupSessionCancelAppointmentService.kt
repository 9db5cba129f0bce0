/*
 * Cancels group-session appointments in three ways: forcibly ending a whole session from a date,
 * cancelling one session appointment by unrolling its citizens, and cancelling appointments that
 * end after an instant while moving the session's end date. Each public method reads entities
 * through the shared entity service and queues updates and commands on one transaction. It then
 * saves that transaction itself, whether or not the transaction was passed in. Unrolling a citizen
 * cancels their encounter and procedure, declines them on the appointment and returns their
 * granted procedure request to REQUESTED.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.groupsession

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraGroupSession
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.CancelAppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.utils.CancellationHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime

/**
 * This processService is supposed to handle the following use cases:
 * Scenarios for unrolling a citizen and cancelling an appoinment
 */
internal class GroupSessionCancelAppointmentService(private val cancelAppointmentEntityService: CancelAppointmentEntityService) {

    fun cancelGroupSessionAndAppointmentsAfterDateForced(
        groupSessionId: Id,
        cancelGroupSessionReason: Coding,
        cancelAppointmentReason: Coding,
        dateTime: LocalDateTime,
        entityTransaction: EntityTransaction = EntityTransaction()
    ) {

        val groupSession = cancelAppointmentEntityService.readCuraGroupSession(groupSessionId)
        // The session is closed at dateTime with prolonging switched off. Appointments found from
        // dateTime on are force-cancelled, and their encounters are left untouched.
        groupSession.timeScheduleDef.endDate = dateTime
        groupSession.prolongPossibility = false
        groupSession.reasonCancelled = cancelGroupSessionReason
        entityTransaction.update(groupSession)

        val appointmentsForGroupSession = cancelAppointmentEntityService.searchAllFutureAppointmentsInGroupSession(groupSessionId, dateTime)
        appointmentsForGroupSession.forEach { appointment ->
            entityTransaction.addEntityCommand(CancellationHelper.setAppointmentCanceledForced(appointment, cancelAppointmentReason))
        }

        cancelAppointmentEntityService.save(entityTransaction)
    }

    fun cancelGroupSessionAppointment(
        appointmentId: Id,
        cancelReason: Coding,
        entityTransaction: EntityTransaction = EntityTransaction()
    ): Boolean {

        val theAppointment = cancelAppointmentEntityService.readAppointment(appointmentId)
        CancelAppointmentValidator.validateAppointmentType(theAppointment, AppointmentTypeValueSet.GROUP_SESSION)

        // The result is keyed by the citizen id part and is looked up with each participant
        // actor's id below.
        val grantedProceduresForCitizens = cancelAppointmentEntityService.getAllGrantProceduresForCitizensInGroupSessionAppointment(theAppointment)

        val encountersForCitizens = cancelAppointmentEntityService.searchForAllEncountersForGroupSessionAppointment(appointmentId)
        // If one patient has several encounters, associateBy keeps only the last one.
        val encounterForCitizen = encountersForCitizens.associateBy { it.patient.id.idPart }

        // These procedures are keyed by encounter id part, matching the lookup in
        // unrollCitizenAndCancelAppointment.
        val proceduresForEncounters = cancelAppointmentEntityService.getProcedureMap(encounterForCitizen.values.map { it.id })

        val unrolled = unrollCitizenAndCancelAppointment(
            theAppointment,
            encounterForCitizen,
            proceduresForEncounters,
            grantedProceduresForCitizens,
            cancelReason,
            entityTransaction
        )

        cancelAppointmentEntityService.save(entityTransaction)
        return unrolled
    }

    fun cancelAllGroupSessionAppointmentsAfter(
        groupSessionId: Id,
        date: Long,
        cancelReason: Coding,
        entityTransaction: EntityTransaction = EntityTransaction()
    ) {

        // The truncation drops sub-second precision, so 10:15:30.750 becomes 10:15:30 for the
        // strict comparison further down.
        val dateAfter = Instant.fromEpochMilliseconds(date).toLocalDateTime()
        val currentDateAfter = LocalDateTime(dateAfter.year, dateAfter.month, dateAfter.day, dateAfter.hour, dateAfter.minute, dateAfter.second)

        val groupSession = cancelAppointmentEntityService.readCuraGroupSession(groupSessionId)
        // The search starts at the session start, or at now when the session has none, so the
        // end-date check in the loop does the actual filtering.
        val searchAfterDate = groupSession.timeScheduleDef.startDate ?: DateHelper.localNow

        val futureAppointmentsForGroupSession = cancelAppointmentEntityService.searchAllFutureAppointmentsInGroupSession(groupSessionId, searchAfterDate)

        // Maps each appointment id part to its encounters, for cancelling them alongside the
        // appointment.
        val futureAppointmentsForEncounters = cancelAppointmentEntityService.getAppointmentMapForEncounters(futureAppointmentsForGroupSession.map { it.id })

        futureAppointmentsForGroupSession.forEach { appointment ->
            val appointmentDateEndDate = appointment.end.toLocalDateTime()
            // The comparison is strict, so an appointment ending exactly at the cutoff second is
            // kept.
            if (appointmentDateEndDate > currentDateAfter) {
                entityTransaction.addEntityCommand(CancellationHelper.setAppointmentCanceledForced(appointment, cancelReason))
                val encounters = futureAppointmentsForEncounters[appointment.id.idPart]
                if (encounters != null) {
                    encounters.forEach {
                        entityTransaction.update(
                            CancellationHelper.cancelEncounter(CancellationHelper.cancelEncounter(it))
                        )
                    }
                }
            }
        }

        // The new end date is taken from fetched appointments whose in-memory status is not
        // CANCELLED. The latest of them wins, and calculateNewLastDate supplies a default when
        // none remain.
        groupSession.timeScheduleDef.endDate = calculateNewLastDate(
            groupSession,
            futureAppointmentsForGroupSession.filter {
                it.status != AppointmentStatusEnum.CANCELLED
            }
        )
        entityTransaction.update(groupSession)

        cancelAppointmentEntityService.save(entityTransaction)
    }

    /**
     * Returns true when the appointment object holds CANCELLED status on exit. The return value
     * does not depend on allEncountersCanUnroll itself.
     */
    private fun unrollCitizenAndCancelAppointment(
        curaAppointment: CuraAppointment,
        encounterForCitizen: Map<String, CuraEncounter>,
        proceduresForEncounters: Map<String, CuraProcedure>,
        grantedProcedureRequestMap: Map<String, CuraGrantedProcedureRequest>,
        cancelReason: Coding,
        entityTransaction: EntityTransaction
    ): Boolean {
        var allEncountersCanUnroll: Boolean = true

        // it.actor!! throws if a citizen participant reference has no actor.
        AppointmentParticipantHelper.getCitizenParticipantRefs(curaAppointment).forEach participantLoop@ { it ->
            val encounter = encounterForCitizen[it.actor!!.id.idPart]

            // A citizen who cannot be unrolled is skipped, like a continue, while the others are
            // still unrolled. The flag then blocks cancelling the appointment itself.
            if (!CancelAppointmentValidator.validateIfCanUnroll(encounter)) {
                allEncountersCanUnroll = false
                return@participantLoop
            }

            val procedure = proceduresForEncounters[encounter?.id?.idPart]
            CancellationHelper.cancelEncounterAndProcedure(
                encounter,
                procedure,
                entityTransaction
            )

            CancellationHelper.declineCitizenForCancellingGroupSessionAppointment(
                curaAppointment,
                it.actor!!.id,
                cancelReason,
                entityTransaction
            )

            // Granted requests are keyed by citizen id part. A found request goes back to
            // REQUESTED so it can be booked again.
            val grantedProcedureRequestForEncounter = grantedProcedureRequestMap[it.actor!!.id.idPart]
            grantedProcedureRequestForEncounter?.let {
                grantedProcedureRequestForEncounter.status = ProcedureRequestStatusEnum.REQUESTED
                entityTransaction.update(it)
            }
        }
        // The appointment is cancelled only when every citizen participant passed the unroll
        // check. With no citizens at all, it is cancelled too.
        if (allEncountersCanUnroll) {
            entityTransaction.addEntityCommand(CancellationHelper.setAppointmentCanceledForced(curaAppointment, cancelReason))
        }

        return curaAppointment.status == AppointmentStatusEnum.CANCELLED
    }

    private fun calculateNewLastDate(
        groupSession: CuraGroupSession,
        remainingAppointmentsForGroupSession: List<CuraAppointment>
    ): LocalDateTime {

        // When prolonging is allowed, the fallback is the session start, which throws if that is
        // null. Otherwise the fallback is now.
        val defaultDate = if (groupSession.prolongPossibility) {
            groupSession.timeScheduleDef.startDate!!
        } else {
            DateHelper.localNow
        }
        // With remaining ends of 3 May and 10 May, the result is 10 May. With none remaining, the
        // default above is used.
        return remainingAppointmentsForGroupSession.maxOfOrNull { it.end.toLocalDateTime() } ?: defaultDate
    }
}
