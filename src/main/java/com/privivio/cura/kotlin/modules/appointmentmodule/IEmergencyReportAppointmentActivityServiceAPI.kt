/*
 * Declares batch lookups that take lists of care home tasks or appointments and return maps keyed
 * by IdReference. Activity details come back as EmergencyRecordActivityDTO lists and bands as
 * BandDTO.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandDTO
import com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.dto.EmergencyRecordActivityDTO

interface IEmergencyReportAppointmentActivityServiceAPI {

    /**
     * Map values may be null, so a key can be present with no activity list, whereas the
     * appointment variant returns non-null lists.
     */
    @Throws(PlatformServiceException::class)
    fun getActivityDetailsForCareHomeTasks(
        careHomeTasks: List<CuraCareHomeTask>
    ): Map<IdReference, List<EmergencyRecordActivityDTO>?>

    /**
     * Has the same input and result types as the care home task lookup above, but is a separate
     * call.
     */
    @Throws(PlatformServiceException::class)
    fun getActivityDetailsForAcuteAndExtraTasks(
        careHomeTasks: List<CuraCareHomeTask>
    ): Map<IdReference, List<EmergencyRecordActivityDTO>?>


    @Throws(PlatformServiceException::class)
    fun getActivityDetailsForAppointments(
        curaAppointments: List<CuraAppointment>,
    ): Map<IdReference, List<EmergencyRecordActivityDTO>>
    /**
     * Map values are nullable, so an appointment key may map to no band, and the same holds for
     * the care home task variant.
     */
    @Throws(PlatformServiceException::class)
    fun getBandsForAppointments(
        curaAppointments: List<CuraAppointment>,
    ): Map<IdReference, BandDTO?>

    @Throws(PlatformServiceException::class)
    fun getBandsForCareHomeTasks(
        careHomeTasks: List<CuraCareHomeTask>
    ): Map<IdReference, BandDTO?>
}
