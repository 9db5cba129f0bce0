/*
 * Turns either a CuraAppointment or a CuraCareHomeTask into one EmergencyReportAppointmentDTO,
 * combined with a performer, meeting places, activity details and ids that the caller has already
 * resolved. Both overloads get type and status from AppointmentMapper and pass the performer
 * through as its name only, so a null performer gives a null performer field. The appointment path
 * converts start and end with the system time zone and gets its title from
 * AppointmentActivityHelper. The care-home path uses its stored times, may rebuild them from the
 * performed date and duration, and composes its own title. The mapper holds no state, so calls can
 * come in any order.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.libraries.extensions.add
import com.privivio.cura.kotlin.modules.activitymodule.emergencyrecord.dto.EmergencyRecordActivityDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentActivityHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentMapper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentNameDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentType
import com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto.MeetingPlaceDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class EmergencyReportAppointmentMapper {
    companion object {
        fun mapDetailedAppointment(
            curaAppointment: CuraAppointment,
            performer: CombinedOrganizationDTO?,
            meetingPlaces: List<MeetingPlaceDTO>?,
            activityDetails: List<EmergencyRecordActivityDTO>,
            bandId: Id?,
            practitionerIds: List<Id> = emptyList(),
            citizenIds: List<Id> = emptyList()
        ): EmergencyReportAppointmentDTO {
            // The server's default zone decides the wall-clock times shown, so the same
            // appointment can show different local times on hosts with different zone settings.
            val timeZone = TimeZone.currentSystemDefault()
            val appointmentType = AppointmentMapper.mapAppointmentType(curaAppointment.appointmentType)

            // Use the activity names for title generation
            val displayNames = activityDetails.map { it.name }
            return EmergencyReportAppointmentDTO(
                id = curaAppointment.id,
                appointmentType = appointmentType,
                appointmentStatus = AppointmentMapper.mapAppointmentStatusToCommonStatus(curaAppointment.status),
                start = curaAppointment.start.toLocalDateTime(timeZone),
                end = curaAppointment.end.toLocalDateTime(timeZone),
                citizenIds = citizenIds,
                practitionerIds = practitionerIds,
                performer = performer?.name,
                meetingPlaces = meetingPlaces,
                singleVisitType = curaAppointment.singleVisitType?.display,
                description = curaAppointment.description,
                displayText = AppointmentActivityHelper.getAppointmentTitle(curaAppointment,displayNames),
                activityDetails = activityDetails,
                bandId = bandId,
                meetingForm = curaAppointment.meetingForm?.name
            )
        }

        /**
         * Unlike the appointment overload, activityDetails and bandId have defaults here, so a
         * task can be mapped with no activities and no band.
         */
        fun mapDetailedAppointment(
            curaCareHomeTask: CuraCareHomeTask,
            performer: CombinedOrganizationDTO?,
            meetingPlaces: List<MeetingPlaceDTO>?,
            activityDetails: List<EmergencyRecordActivityDTO> = emptyList(),
            bandId: Id? = null,
            practitionerIds: List<Id> = emptyList(),
            citizenIds: List<Id> = emptyList()
        ): EmergencyReportAppointmentDTO {
            val appointmentType = AppointmentMapper.mapCareHomeTaskType(curaCareHomeTask.kind)
            val status = AppointmentMapper.mapCareHomeTaskStatusToCommonStatus(curaCareHomeTask.taskStatus)

            // Build display title
            val baseTitle = curaCareHomeTask.code.text ?: curaCareHomeTask.kind.name

            // Acute appointments with a performed date and a duration get their times from these
            val isAcuteWithTime = appointmentType == AppointmentType.ACUTE_APPOINTMENT &&
                curaCareHomeTask.performedDate != null && curaCareHomeTask.duration != null

            // Get start and end times
            var actualStartDate = curaCareHomeTask.actualStartDate
            // Only when isAcuteWithTime holds is the performed date used as the end; otherwise the
            // task's own actual end date stays, even if it is null.
            var actualEndDate = if (isAcuteWithTime) {
                curaCareHomeTask.performedDate
            } else {
                curaCareHomeTask.actualEndDate
            }

            // For acute tasks, the performed date is the end time and the start is the duration before it
            if (isAcuteWithTime) {
                // Neither !! can throw here, because isAcuteWithTime already required both values
                // to be non-null. For example, a performed date of 10:30 with a duration of 45
                // gives a start of 09:45.
                actualStartDate = add(curaCareHomeTask.performedDate!!, -curaCareHomeTask.duration!!, DateTimeUnit.MINUTE)
            }

            // Only the first activity affects the title. Any others still reach the DTO through
            // activityDetails, and an empty list leaves the base title unchanged.
            val relevantActivity = activityDetails.firstOrNull()

            val activityName = relevantActivity?.name?.name
            // A base title "Bath" with activity "Help" gives "Bath - Help". If the activity has
            // the same name as the base title, it is not repeated.
            val displayTitle = if (activityName != null && activityName != baseTitle) {
                "$baseTitle - $activityName"
            } else {
                baseTitle
            }

            // For tasks the composed title fills description and both values of displayText, and
            // singleVisitType is always null.
            return EmergencyReportAppointmentDTO(
                id = curaCareHomeTask.id,
                appointmentType = appointmentType,
                appointmentStatus = status,
                start = actualStartDate,
                end = actualEndDate,
                citizenIds = citizenIds,
                practitionerIds = practitionerIds,
                performer = performer?.name,
                meetingPlaces = meetingPlaces,
                singleVisitType = null,
                description = displayTitle,
                displayText = AppointmentNameDTO(displayTitle,displayTitle),
                activityDetails = activityDetails,
                bandId = bandId,
                meetingForm = curaCareHomeTask.meetingForm?.name
            )
        }
    }
}
