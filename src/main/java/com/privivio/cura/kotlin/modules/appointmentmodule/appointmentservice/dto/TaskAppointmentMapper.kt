/*
 * Converts a CuraAppointment into a TaskAppointmentDTO. The start instant becomes a LocalDateTime
 * in the server's current default time zone, so the same appointment can map to different local
 * times on hosts with different zones. A null description becomes an empty string, and that one
 * value fills both name and citizenFacedName. A null singleVisitType gives a null singleVisitType
 * rather than an error.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto

import com.privivio.cura.kotlin.cura.model.CuraAppointment
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class TaskAppointmentMapper {

    companion object {
        fun map(curaAppointment: CuraAppointment): TaskAppointmentDTO {
            val systemTimeZone = TimeZone.currentSystemDefault()
            val description = curaAppointment.description ?: ""
            return TaskAppointmentDTO(

                id = curaAppointment.id,
                start = curaAppointment.start.toLocalDateTime(systemTimeZone),
                singleVisitType = curaAppointment.singleVisitType?.display,
                name = AppointmentNameDTO(name = description, citizenFacedName = description)
            )

        }
    }
}
