package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentStatus
import com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport.dto.EmergencyReportAppointmentDTO
import kotlinx.datetime.LocalDateTime

/**
 * Read-only contract for emergency reports; unlike the other lookups it takes several citizens at
 * once and filters by both period and status, with an empty status list meaning no status filter.
 */
interface IEmergencyReportAppointmentServiceAPI {
    /**
     * Finds appointments (for multiple patients) that are within the specified time period and returns them as DTO entities.
     *
     * @param citizenIds List containing ids of the citizens for whom appointments should be retrieved
     * @param from Starting date from which the appointments should be retrieved
     * @param to Ending date to which the appointments should be retrieved
     * @param statuses List of appointment statuses to filter on, will return appointments with any of these statuses.
     * If list is empty, it will not be used for filtering.
     * @param includeMeetingPlaces Whether meeting places should be included in the result
     */
    @Throws(PlatformServiceException::class)
    fun findCitizensDetailedAppointments(citizenIds: List<Id>,
                                         from: LocalDateTime,
                                         to: LocalDateTime,
                                         statuses: List<AppointmentStatus>,
                                         includeMeetingPlaces: Boolean): List<EmergencyReportAppointmentDTO>
}
