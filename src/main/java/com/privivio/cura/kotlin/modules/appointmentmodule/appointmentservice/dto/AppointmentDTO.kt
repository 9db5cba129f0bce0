/*
 * Serializable carrier for one appointment or care home task. Id, type and status are required,
 * the times default to null, and the remaining fields stay mutable after construction.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto.MeetingPlaceDTO
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Unlike the other optional fields, services defaults to an empty list rather than null.
 */
data class AppointmentDTO(
    val id: Id,
    val appointmentType: AppointmentType,
    val appointmentStatus: AppointmentStatus,
    val start: LocalDateTime? = null,
    val end: LocalDateTime? = null,
    var performer: String? = null,
    var meetingPlaces: List<MeetingPlaceDTO>? = null,
    var singleVisitType: String? = null,
    var name: AppointmentNameDTO? = null,
    var services: List<String>? = emptyList(),
) : Serializable
