/*
 * Routes cancel, undo and unroll requests for appointments, appointment series and group sessions
 * to a strategy object, and builds each one over the single CancelAppointmentEntityService passed
 * in. Ordinary appointments are read first. A strategy is then chosen from the appointment type:
 * single visit, private (practitioner or citizen private), or booking for every other type.
 * Group-session requests go straight to GroupSessionUnrollUnbookService or
 * GroupSessionCancelAppointmentService. A new helper is built on every call, so nothing is kept
 * between calls except the shared entity service.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice

import cancelservice.appointments.CancelBookingAppointments

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments.CancelPrivateAppointments
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments.CancelSingleVisitAppointments
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments.ICancelAppointments
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments.UndoSingleVisitAndBookingAppointments
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.groupsession.GroupSessionCancelAppointmentService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.groupsession.GroupSessionOperationType
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.groupsession.GroupSessionUnrollUnbookService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet

class CancelAppointmentService(private val cancelAppointmentEntityService: CancelAppointmentEntityService) :
    ICancelAppointmentServiceAPI {

    /**
     * An appointment with no citizens is undone rather than cancelled, so cancelReason is not used
     * on that path; otherwise the strategy matching its type cancels it.
     */
    override fun cancelAppointment(appointmentId: Id, cancelReason: Coding) {
        val appointment = cancelAppointmentEntityService.readAppointment(appointmentId)
        if (CancelAppointmentValidator.appointmentHasNoCitizens(appointment)) {
            undoAppointment(appointment.id)
        } else {
            val cancelAppointments = getCancellationStrategyForNonGroupSessionAppointments(appointment, cancelReason)
            cancelAppointments.cancelAppointment(appointment)
        }
    }

    override fun cancelAppointmentSeries(appointmentSeriesId: Id, cancelReason: Coding) {
        val appointmentSeries = cancelAppointmentEntityService.readCuraAppointmentSeries(appointmentSeriesId)
        val appointmentList = cancelAppointmentEntityService.searchForAllFutureAppointmentInSeries(appointmentSeriesId)
        // The strategy is chosen from the first future appointment only, so the whole series is
        // treated as that type; an empty search result makes first() throw NoSuchElementException.
        val cancelAppointments =
            getCancellationStrategyForNonGroupSessionAppointments(appointmentList.first(), cancelReason)

        cancelAppointments.cancelAppointmentSeries(appointmentSeries, appointmentList)
    }

    override fun cancelPrivateAppointment(appointmentId: Id) {
        val appointment = cancelAppointmentEntityService.readAppointment(appointmentId)
        // No reason is passed here, so cancelReason is null; if the appointment is not a
        // practitioner or citizen private appointment, the !! in the chosen strategy's constructor
        // throws a NullPointerException before anything is changed.
        val cancelAppointments = getCancellationStrategyForNonGroupSessionAppointments(appointment)
        cancelAppointments.cancelAppointment(appointment)
    }

    override fun cancelPrivateAppointmentSeries(appointmentSeriesId: Id) {
        val appointmentSeries = cancelAppointmentEntityService.readCuraAppointmentSeries(appointmentSeriesId)
        val appointmentList = cancelAppointmentEntityService.searchForAllFutureAppointmentInSeries(appointmentSeriesId)
        // As in cancelPrivateAppointment, a series whose first future appointment is not private
        // makes the strategy's !! throw, and an empty list makes first() throw.
        val cancelAppointments = getCancellationStrategyForNonGroupSessionAppointments(appointmentList.first())

        cancelAppointments.cancelAppointmentSeries(appointmentSeries, appointmentList)
    }

    override fun undoAppointment(appointmentId: Id) {
        // Undo always goes through the single-visit-and-booking undo strategy, whatever the
        // appointment's type.
        UndoSingleVisitAndBookingAppointments(cancelAppointmentEntityService).undoAppointment(appointmentId)
    }

    override fun undoCitizenFromGroupSessionAppointments(appointmentIds: List<Id>, citizenId: Id): List<Id> {
        val groupSessionService = GroupSessionUnrollUnbookService(cancelAppointmentEntityService)
        // No cancel reason is passed for UNDO_PARTICIPATION; the id list returned by the
        // group-session service is passed back unchanged.
        return groupSessionService.unrollOrUndoCitizenFromGroupSession(
            appointmentIds,
            citizenId,
            GroupSessionOperationType.UNDO_PARTICIPATION
        )
    }

    override fun unrollCitizenFromGroupSessionAppointment(appointmentId: Id, citizenId: Id, cancelReason: Coding) {
        val groupSessionService = GroupSessionUnrollUnbookService(cancelAppointmentEntityService)
        // The single id is wrapped in a one-element list, and the returned id list is discarded.
        groupSessionService.unrollOrUndoCitizenFromGroupSession(
            listOf(appointmentId),
            citizenId,
            GroupSessionOperationType.UNROLL_PARTICIPATION,
            cancelReason
        )
    }

    override fun unrollCitizenFromGroupSessionAppointments(
        appointmentIds: List<Id>,
        citizenId: Id,
        cancelReason: Coding
    ): List<Id> {
        val groupSessionService = GroupSessionUnrollUnbookService(cancelAppointmentEntityService)
        return groupSessionService.unrollOrUndoCitizenFromGroupSession(
            appointmentIds,
            citizenId,
            GroupSessionOperationType.UNROLL_PARTICIPATION,
            cancelReason
        )
    }

    override fun cancelGroupSessionAppointment(appointmentId: Id, cancelReason: Coding): Boolean {
        val service = GroupSessionCancelAppointmentService(cancelAppointmentEntityService)
        return service.cancelGroupSessionAppointment(appointmentId, cancelReason)
    }

    override fun cancelAllGroupSessionAppointmentsAfter(groupSessionId: Id, date: Long, cancelReason: Coding) {
        val service = GroupSessionCancelAppointmentService(cancelAppointmentEntityService)
        service.cancelAllGroupSessionAppointmentsAfter(groupSessionId, date, cancelReason)
    }

    override fun cancelGroupSession(
        groupSessionId: Id,
        cancelGroupSessionReason: Coding,
        cancelAppointmentReason: Coding
    ) {
        val service = GroupSessionCancelAppointmentService(cancelAppointmentEntityService)
        // The current local time from DateHelper is passed as the date, so the cutoff is the
        // moment of the call, not a date supplied by the caller as in
        // cancelAllGroupSessionAppointmentsAfter.
        service.cancelGroupSessionAndAppointmentsAfterDateForced(
            groupSessionId,
            cancelGroupSessionReason,
            cancelAppointmentReason,
            DateHelper.getLocalNow()
        )
    }

    /**
     * SINGLE_VISIT maps to CancelSingleVisitAppointments, PRACTITIONER_APPOINTMENT or
     * CITIZEN_PRIVATE_APPOINTMENT to CancelPrivateAppointments, and any other type to
     * CancelBookingAppointments; cancelReason may be null only on the private branch, because the
     * other two force it with !!.
     */
    private fun getCancellationStrategyForNonGroupSessionAppointments(
        curaAppointment: CuraAppointment,
        cancelReason: Coding? = null
    ): ICancelAppointments {
        return when (curaAppointment.appointmentType) {
            AppointmentTypeValueSet.SINGLE_VISIT -> CancelSingleVisitAppointments(
                cancelAppointmentEntityService,
                cancelReason!!
            )
            AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT, AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT -> CancelPrivateAppointments(
                cancelAppointmentEntityService
            )
            else -> CancelBookingAppointments(cancelAppointmentEntityService, cancelReason!!)
        }
    }
}
