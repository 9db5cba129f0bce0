/*
 * Declares cancelling single appointments, series, private appointments and group sessions,
 * unrolling citizens from group session appointments, and undoing these. AppointmentModule backs
 * it with CancelAppointmentService.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface ICancelAppointmentServiceAPI {

    @Throws(PlatformServiceException::class)
    fun cancelAppointment(appointmentId: Id, cancelReason: Coding)
    @Throws(PlatformServiceException::class)
    fun cancelAppointmentSeries(appointmentSeriesId: Id, cancelReason: Coding)

    /**
     * The private variants take no cancel reason Coding, unlike the plain cancel methods.
     */
    @Throws(PlatformServiceException::class)
    fun cancelPrivateAppointment(appointmentId: Id)
    @Throws(PlatformServiceException::class)
    fun cancelPrivateAppointmentSeries(appointmentSeriesId: Id)

    /**
     * Takes two separate reason codings, one for the group session and one for its appointments.
     */
    @Throws(PlatformServiceException::class)
    fun cancelGroupSession(groupSessionId: Id, cancelGroupSessionReason: Coding, cancelAppointmentReason: Coding)
    /**
     * date is a raw Long rather than a LocalDateTime.
     */
    @Throws(PlatformServiceException::class)
    fun cancelAllGroupSessionAppointmentsAfter(groupSessionId: Id, date: Long, cancelReason: Coding)
    @Throws(PlatformServiceException::class)
    fun cancelGroupSessionAppointment(appointmentId: Id, cancelReason: Coding): Boolean
    @Throws(PlatformServiceException::class)
    fun unrollCitizenFromGroupSessionAppointment(appointmentId: Id, citizenId: Id, cancelReason: Coding)

    /**
     * Batch form of the single unroll call, and unlike it, returns a list of Ids.
     */
    @Throws(PlatformServiceException::class)
    fun unrollCitizenFromGroupSessionAppointments(appointmentIds: List<Id>, citizenId: Id, cancelReason: Coding): List<Id>
    /**
     * Takes no cancel reason, unlike the unroll methods it mirrors.
     */
    @Throws(PlatformServiceException::class)
    fun undoCitizenFromGroupSessionAppointments(appointmentIds: List<Id>, citizenId: Id): List<Id>


    @Throws(PlatformServiceException::class)
    fun undoAppointment(appointmentId: Id)


}
