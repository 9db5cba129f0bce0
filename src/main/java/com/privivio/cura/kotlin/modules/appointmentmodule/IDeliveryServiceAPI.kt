package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import kotlinx.datetime.LocalDateTime

/**
 * Declares delivering appointments, group sessions and care home tasks, along with registering and
 * removing deviations, remarks, attendance and SKS codes. AppointmentModule returns a
 * DeliveryEntityService, built from the appointment, group session and care home task delivery
 * services and the SKS service. Every method may throw PlatformServiceException, and none returns
 * a value.
 */
interface IDeliveryServiceAPI {

    //Delivery of appointments
    @Throws(PlatformServiceException::class)
    fun deliverAppointment(
        citizenId: Id,
        appointmentId: Id,
        practitionerId: Id,
        performedDate: LocalDateTime?,
    )

    /**
     * Unlike deliverAppointment, this takes a deviation reason and an organization Id and has no
     * performed date.
     */
    @Throws(PlatformServiceException::class)
    fun deliverAppointmentWithDeviation(
        citizenId: Id,
        appointmentId: Id,
        deviationReason: Coding,
        practitionerId: Id,
        organizationId: Id,
    )

    /**
     * Takes an appointment and a practitioner but no citizen, unlike deliverAppointment.
     */
    @Throws(PlatformServiceException::class)
    fun undeliverAppointment(appointmentId: Id, practitionerId: Id)
    @Throws(PlatformServiceException::class)
    fun undeliverGroupSession(appointmentId: Id)
    @Throws(PlatformServiceException::class)
    fun unregisterDeviationOnAppointment(citizenId: Id, appointmentId: Id, practitionerId: Id)
    /**
     * This overload identifies the procedure by procedureRequestId, while the next one uses an
     * activity code Coding instead.
     */
    @Throws(PlatformServiceException::class)
    fun registerDeviationOnProcedure(
        citizenId: Id,
        practitionerId: Id,
        appointmentId: Id,
        deviationReason: Coding,
        procedureRequestId: Id,
    )
    @Throws(PlatformServiceException::class)
    fun registerDeviationOnProcedure(
        citizenId: Id,
        practitionerId: Id,
        appointmentId: Id,
        deviationReason: Coding,
        activityCode: Coding,
    )
    /**
     * Removes a deviation by procedureId and takes no citizen argument.
     */
    @Throws(PlatformServiceException::class)
    fun unregisterDeviationOnProcedure(
        practitionerId: Id,
        appointmentId: Id,
        procedureId: Id,
    )
    @Throws(PlatformServiceException::class)
    fun registerRemarkOnCitizenParticipant(
        appointmentId: Id,
        citizenId: Id,
        remark: String,
    )
    /**
     * The three SKS methods differ by target: a procedure request, a citizen's appointment, or a
     * group session appointment. Each takes a list of codings.
     */
    @Throws(PlatformServiceException::class)
    fun registerSksCodesForGrantedOrPlannedProcedure(
        practitionerId: Id,
        procedureRequestId: Id,
        appointmentId: Id,
        sksCodes: List<Coding>,
    )
    @Throws(PlatformServiceException::class)
    fun registerSksCodesForAppointment(
        citizenId: Id,
        practitionerId: Id,
        appointmentId: Id,
        sksCodes: List<Coding>,
    )
    @Throws(PlatformServiceException::class)
    fun registerSksCodesForGroupSessionAppointment(
        practitionerId: Id,
        appointmentId: Id,
        sksCodes: List<Coding>,
    )

    //delivery of group sessions
    @Throws(PlatformServiceException::class)
    fun deliverGroupSession(appointmentId: Id, practitionerId: Id)
    /**
     * Records attendance one citizen at a time, with the attendance value given as an
     * AttendanceStatusType.
     */
    @Throws(PlatformServiceException::class)
    fun registerAttendanceOnGroupSession(appointmentId: Id, citizenId: Id, practitionerId: Id, attendanceStatusType: AttendanceStatusType)

    //delivery of care home tasks
    @Throws(PlatformServiceException::class)
    fun cancelCareHomeTask(appointmentId: Id, practitionerId: Id, cancelReason: Coding)
    /**
     * Counterpart of cancelCareHomeTask, taking only the appointment Id and no reason.
     */
    @Throws(PlatformServiceException::class)
    fun unCancelCareHomeTask(appointmentId: Id)

}
