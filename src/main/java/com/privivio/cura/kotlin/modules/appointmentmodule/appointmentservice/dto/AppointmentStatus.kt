/*
 * The four lifecycle states an appointment DTO can report.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto

enum class AppointmentStatus {
    PLANNED,

    DELIVERED,

    CANCELLED,

    PAUSED
}
