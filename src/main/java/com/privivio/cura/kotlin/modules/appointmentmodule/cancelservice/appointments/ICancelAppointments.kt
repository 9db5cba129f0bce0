/*
 * Declares how a single appointment and an appointment series are cancelled, with each call
 * recording its changes in an entity transaction that defaults to a new one.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments

import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraAppointmentSeries
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction

interface ICancelAppointments {
    fun cancelAppointment(curaAppointment: CuraAppointment, entityTransaction: EntityTransaction = EntityTransaction())
    /**
     * Callers pass the series' future appointments in separately, so the implementation cancels
     * them alongside the series.
     */
    fun cancelAppointmentSeries(
        curaAppointmentSeries: CuraAppointmentSeries,
        curaFutureAppointments: List<CuraAppointment>,
        entityTransaction: EntityTransaction = EntityTransaction()
    )
}
