package com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.dto.EmergencyRecordActivityDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentNameDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentStatus
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentType
import com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto.MeetingPlaceDTO

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * Appointment details for emergency report display.
 * Uses EmergencyRecordActivityDTO for activity details.
 */
data class EmergencyReportAppointmentDTO(
    val id: Id,
    val appointmentType: AppointmentType,
    val appointmentStatus: AppointmentStatus,
    val start: LocalDateTime? = null,
    val end: LocalDateTime? = null,
    val citizenIds: List<Id> = emptyList(),
    val practitionerIds: List<Id> = emptyList(),
    val performer: String? = null,
    val meetingPlaces: List<MeetingPlaceDTO>? = null,
    val singleVisitType: String? = null,
    val description: String? = null,
    val displayText: AppointmentNameDTO? = null,
    val activityDetails: List<EmergencyRecordActivityDTO> = emptyList(),
    val bandId: Id? = null,
    val meetingForm: String? = null
) : Serializable
