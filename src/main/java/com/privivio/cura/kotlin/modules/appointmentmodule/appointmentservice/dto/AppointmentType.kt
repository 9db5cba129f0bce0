/*
 * Appointment categories; ArrivalService uses this set to decide which appointments allow a
 * recorded arrival.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto

enum class AppointmentType {
    SINGLE_VISIT,
    GROUP_SESSION,
    BOOKING,
    PLANNED_APPOINTMENT,
    EXTRA_APPOINTMENT,
    ACUTE_APPOINTMENT,
    CAREHOME_TASK,
    CITIZEN_PRIVATE_APPOINTMENT,
    PRACTITIONER_APPOINTMENT
}
