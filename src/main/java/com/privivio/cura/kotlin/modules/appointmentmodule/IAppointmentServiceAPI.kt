/*
 * Declares the appointment queries and registrations that AppointmentModule hands out, backed
 * there by AppointmentService. Every method may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentStatus
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.TaskAppointmentDTO
import kotlinx.datetime.LocalDateTime

interface IAppointmentServiceAPI {

    /**
     * Both citizenId and practitionerId may be null, while the time window and the status list are
     * required. The includeMeetingPlaces flag is passed by the caller on each call.
     */
    @Throws(PlatformServiceException::class)
    fun findAppointments(
        citizenId: Id?,
        practitionerId: Id?,
        from: LocalDateTime,
        to: LocalDateTime,
        statuses: List<AppointmentStatus>,
        includeMeetingPlaces: Boolean,
    ): List<AppointmentDTO>

    /**
     * Takes the same filters as findAppointments, but the citizen is required and there is no
     * practitioner filter.
     */
    @Throws(PlatformServiceException::class)
    fun findCitizenAppointments(
        citizenId: Id,
        from: LocalDateTime,
        to: LocalDateTime,
        statuses: List<AppointmentStatus>,
        includeMeetingPlaces: Boolean,
    ): List<AppointmentDTO>

    /**
     * Looks up a list of appointments by Id, with the same meeting place flag as the find methods.
     */
    @Throws(PlatformServiceException::class)
    fun getAppointmentsByIds(
        appointmentIds: List<Id>,
        includeMeetingPlaces: Boolean,
    ): List<AppointmentDTO>

    /**
     * Returns TaskAppointmentDTO results instead of AppointmentDTO, and takes no meeting place
     * flag.
     */
    @Throws(PlatformServiceException::class)
    fun getTaskAppointmentsByIds(
        appointmentIds: List<Id>,
    ): List<TaskAppointmentDTO>

    @Throws(PlatformServiceException::class)
    fun registerCommentOnAppointment(
        appointmentId: Id,
        comment: String,
    )

    /**
     * Needs both the appointment and the citizen, and reports its outcome as a Boolean.
     * registerDrivingArrangements below has the same shape.
     */
    @Throws(PlatformServiceException::class)
    fun registerTranslationArrangementOnAppointment(
        appointmentId: Id,
        citizenId: Id,
        translationArranged: Boolean,
    ): Boolean

    @Throws(PlatformServiceException::class)
    fun registerDrivingArrangements(
        appointmentId: Id,
        citizenId: Id,
        drivingArrangements: Boolean,
    ): Boolean

    /**
     * The result is nullable, so callers must handle a lookup that yields no appointment.
     */
    @Throws(PlatformServiceException::class)
    fun getAppointmentById(
        appointmentId: Id,
        includeMeetingPlaces: Boolean,
    ): AppointmentDTO?

    @Throws(PlatformServiceException::class)
    fun getGrantedProcedureRequestIds(
        appointmentId: Id
    ): Set<Id?>
}
