/*
 * Cancels practitioner and citizen private appointments, one at a time or as a series. It sets
 * their status to CANCELLED and registers the updates on the given EntityTransaction, saving it
 * through CancelAppointmentEntityService only when that transaction is local.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments

import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraAppointmentSeries
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.CancelAppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum

class CancelPrivateAppointments(private val cancelAppointmentEntityService: CancelAppointmentEntityService) :
    ICancelAppointments {

    /**
     * Both checks run before any change, so a wrong type or a status that fails validation leaves
     * the appointment untouched; no cancel reason is recorded for private appointments.
     */
    override fun cancelAppointment(curaAppointment: CuraAppointment, entityTransaction: EntityTransaction) {
        CancelAppointmentValidator.validateAppointmentType(
            curaAppointment,
            AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT,
            AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT
        )
        CancelAppointmentValidator.validateAppointmentStatus(curaAppointment)

        curaAppointment.status = AppointmentStatusEnum.CANCELLED
        entityTransaction.update(curaAppointment)
        // A non-local transaction is not saved here; the caller that owns it has to save it.
        if (entityTransaction.isLocal())
            cancelAppointmentEntityService.save(entityTransaction)
    }

    override fun cancelAppointmentSeries(
        curaAppointmentSeries: CuraAppointmentSeries,
        curaFutureAppointments: List<CuraAppointment>,
        entityTransaction: EntityTransaction
    ) {
        // Only the first appointment's type is checked, and first() throws on an empty list; the
        // series is marked cancelled even if some of its appointments are then skipped.
        CancelAppointmentValidator.validateAppointmentType(
            curaFutureAppointments.first(),
            AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT,
            AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT
        )

        curaAppointmentSeries.status = AppointmentStatusEnum.CANCELLED
        entityTransaction.update(curaAppointmentSeries)

        // Appointments that fail validateIfCanCancel are skipped without an error instead of
        // stopping the series.
        curaFutureAppointments.forEach { appointment ->
            if (CancelAppointmentValidator.validateIfCanCancel(appointment)) {
                appointment.status = AppointmentStatusEnum.CANCELLED
                entityTransaction.update(appointment)
            }
        }
        if (entityTransaction.isLocal())
            cancelAppointmentEntityService.save(entityTransaction)
    }
}
