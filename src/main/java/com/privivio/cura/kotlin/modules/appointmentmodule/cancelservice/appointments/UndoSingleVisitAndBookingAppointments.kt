/*
 * Undoes a single-visit or booking appointment by reading it, checking its type and status, then
 * stamping it deleted and setting it to CANCELLED. The change is queued on the given transaction
 * and saved here only when that transaction reports itself local.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.CancelAppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import kotlin.time.Clock

internal class UndoSingleVisitAndBookingAppointments(private var cancelAppointmentEntityService: CancelAppointmentEntityService) {

    fun undoAppointment(appointmentId: Id, entityTransaction: EntityTransaction = EntityTransaction()) {

        val theAppointment = cancelAppointmentEntityService.readAppointment(appointmentId)

        CancelAppointmentValidator.validateAppointmentType(
            theAppointment,
            AppointmentTypeValueSet.SINGLE_VISIT,
            AppointmentTypeValueSet.BOOKING
        )
        CancelAppointmentValidator.validateAppointmentStatus(theAppointment)

        // Both the deletion timestamp and the CANCELLED status are set in memory. They reach
        // storage only through the transaction update below.
        theAppointment.markedAsDeleted = Clock.System.now()
        theAppointment.status = AppointmentStatusEnum.CANCELLED

        entityTransaction.update(
            theAppointment
        )
        // With a non-local transaction, the queued update waits until whoever owns that
        // transaction saves it.
        if (entityTransaction.isLocal()) {
            cancelAppointmentEntityService.save(entityTransaction)
        }
    }
}
