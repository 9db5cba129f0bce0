package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto.MeetingPlaceDTO

/**
 * Meeting place lookups; the batch variants return a map keyed by the appointment or task id as a
 * string, so callers must convert an Id before looking up an entry.
 */
interface IMeetingPlaceServiceAPI {

    /**
     *
     * @param appointmentId Database ID of the appointment
     * @param responsibleOrganizationId Database ID of the organization responsible of the appointment
     * @param supplierOrganizationId Database ID of the organization supplying the appointment
     * @return a list of meeting places connected to the appointment
     */
    @Throws(PlatformServiceException::class)
    fun getMeetingPlacesForAppointment(appointmentId: Id, responsibleOrganizationId: Id?, supplierOrganizationId: Id?): List<MeetingPlaceDTO>

    /**
     * Batch variant that starts from already loaded appointment entities instead of ids, returning
     * the same string-keyed map as the id-based lookup.
     */
    @Throws(PlatformServiceException::class)
    fun getMeetingPlacesForAppointmentEntities(curaAppointments: List<CuraAppointment>): Map<String, List<MeetingPlaceDTO>>

    /**
     *
     * @param appointmentIds A list with database ids of the appointments
     * @return a map with appointment IDs and the list of meeting places connected to each appointment.
     */
    @Throws(PlatformServiceException::class)
    fun getMeetingPlacesForAppointments(appointmentIds: List<Id>): Map<String, List<MeetingPlaceDTO>>

    /**
     * Single care home task lookup; it returns a plain list, while the batch variant below returns
     * a map keyed by task id.
     */
    @Throws(PlatformServiceException::class)
    fun getMeetingPlacesForCareHomeTask(careHomeTaskId: Id): List<MeetingPlaceDTO>

    @Throws(PlatformServiceException::class)
    fun getMeetingPlacesForCareHomeTasks(careHomeTaskIds: List<Id>): Map<String, List<MeetingPlaceDTO>>

    /**
     * Retrieves meeting places for the provided rota appointment ids
     *
     * @param appointmentIds A list with database ids of the appointments
     * @return a map with appointment IDs and the list of meeting places connected to each appointment.
     */
    @Throws(PlatformServiceException::class)
    fun getMeetingPlacesForRotaAppointments(appointmentIds: List<Id>): Map<String, List<MeetingPlaceDTO>>
}
