/*
 * Converts two source records, a Cura appointment and a care home task, into the shared
 * AppointmentDTO shape, and translates status filters back into each source's own status enum.
 * Each source has a forward status mapping and a reverse mapping, and they are not inverses.
 * PLANNED goes out as BOOKED, and any unlisted appointment status comes back as PLANNED. PAUSED
 * has no care home task equivalent, so the care home reverse mapping throws on it. Callers resolve
 * the performer, meeting places and activity names beforehand and pass them in; the mapper only
 * copies or derives values from them.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto

import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.libraries.extensions.add
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityNameDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentActivityHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.dto.MeetingPlaceDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.CareHomeTaskKind
import com.privivio.cura.kotlin.valuesets.CareHomeTaskStatus
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Stateless; every function lives in the companion object and works only on its arguments.
 */
class AppointmentMapper {

    companion object {

        /**
         * The performer contributes only its name, and services are always left empty for this
         * source. The title is delegated to AppointmentActivityHelper using the supplied
         * activities.
         */
        fun map(
            curaAppointment: CuraAppointment,
            performerDTO: CombinedOrganizationDTO?,
            meetingPlaceDTOS: List<MeetingPlaceDTO>?,
            activities: List<ActivityNameDTO>,
        ): AppointmentDTO {
            // Start and end are converted with the server's default zone, so the same record can
            // show different wall-clock times on hosts in different zones.
            val zone = TimeZone.currentSystemDefault()

            val appointmentType = mapAppointmentType(curaAppointment.appointmentType)
            val appointmentStatus = mapAppointmentStatusToCommonStatus(curaAppointment.status)

            return AppointmentDTO(
                id = curaAppointment.id,
                appointmentType = appointmentType,
                appointmentStatus = appointmentStatus,
                start = curaAppointment.start.toLocalDateTime(zone),
                end = curaAppointment.end.toLocalDateTime(zone),
                performer = performerDTO?.name,
                services = emptyList(),
                meetingPlaces = meetingPlaceDTOS,
                name = AppointmentActivityHelper.getAppointmentTitle(
                    curaAppointment, activities
                ),
                singleVisitType = curaAppointment.singleVisitType?.display
            )
        }

        internal fun mapAppointmentStatusToCommonStatus(status: AppointmentStatusEnum): AppointmentStatus {
            return when (status) {
                AppointmentStatusEnum.FULFILLED -> AppointmentStatus.DELIVERED
                AppointmentStatusEnum.PENDING -> AppointmentStatus.PAUSED
                AppointmentStatusEnum.CANCELLED -> AppointmentStatus.CANCELLED
                else -> AppointmentStatus.PLANNED
            }
        }

        /**
         * Used to turn common status filters into appointment status filters; PLANNED becomes
         * BOOKED only.
         */
        fun mapCommonStatusesToAppointmentStatuses(statuses: List<AppointmentStatus>): List<AppointmentStatusEnum> =
            statuses.map { mapCommonStatusToAppointmentStatus(it) }

        /**
         * This when has no else branch, so it lists every AppointmentStatus value; adding a value
         * to that enum breaks compilation here until it is mapped.
         */
        private fun mapCommonStatusToAppointmentStatus(commonStatus: AppointmentStatus): AppointmentStatusEnum {
            return when (commonStatus) {
                AppointmentStatus.PLANNED -> AppointmentStatusEnum.BOOKED
                AppointmentStatus.DELIVERED -> AppointmentStatusEnum.FULFILLED
                AppointmentStatus.PAUSED -> AppointmentStatusEnum.PENDING
                AppointmentStatus.CANCELLED -> AppointmentStatusEnum.CANCELLED
            }
        }

        /**
         * A null type, or a value not listed here, throws IllegalStateException, which aborts the
         * whole map call.
         */
        fun mapAppointmentType(appointmentType: AppointmentTypeValueSet?): AppointmentType {
            return when (appointmentType) {
                AppointmentTypeValueSet.SINGLE_VISIT -> AppointmentType.SINGLE_VISIT
                AppointmentTypeValueSet.GROUP_SESSION -> AppointmentType.GROUP_SESSION
                AppointmentTypeValueSet.BOOKING -> AppointmentType.BOOKING
                AppointmentTypeValueSet.PLANNED_APPOINTMENT -> AppointmentType.PLANNED_APPOINTMENT
                AppointmentTypeValueSet.EXTRA_APPOINTMENT -> AppointmentType.EXTRA_APPOINTMENT
                AppointmentTypeValueSet.ACUTE_APPOINTMENT -> AppointmentType.ACUTE_APPOINTMENT
                AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT -> AppointmentType.CITIZEN_PRIVATE_APPOINTMENT
                AppointmentTypeValueSet.PRACTITIONER_APPOINTMENT -> AppointmentType.PRACTITIONER_APPOINTMENT
                else -> throw IllegalStateException("Unknown appointment type: $appointmentType")
            }
        }

        /**
         * Unlike the appointment overload, the times are copied without any zone conversion,
         * because they are already local date-times.
         */
        fun map(
            curaCareHomeTask: CuraCareHomeTask,
            performerDTO: CombinedOrganizationDTO?,
            meetingPlaceDTOS: List<MeetingPlaceDTO>?,
        ): AppointmentDTO {
            val appointmentType = mapCareHomeTaskType(curaCareHomeTask.kind)
            val appointmentStatus = mapCareHomeTaskStatusToCommonStatus(curaCareHomeTask.taskStatus)

            // Falls back to the enum constant name of the kind, such as ACUTE, when the code has
            // no text.
            var nameString = curaCareHomeTask.code.text
            if (nameString == null)
                nameString = curaCareHomeTask.kind.name

            var start = curaCareHomeTask.actualStartDate
            var end = curaCareHomeTask.actualEndDate
            // For acute tasks with a performed date, the window is rebuilt to end at that date and
            // last the task's duration. With a performed time of 10:30 and a duration of 20, the
            // result is 10:10 to 10:30. A null duration in this case throws a
            // NullPointerException.
            if (appointmentType == AppointmentType.ACUTE_APPOINTMENT && curaCareHomeTask.performedDate != null) {
                start = curaCareHomeTask.performedDate!!.add(-curaCareHomeTask.duration!!, DateTimeUnit.MINUTE)
                end = curaCareHomeTask.performedDate
            }

            // The same string is used for both parts of the name.
            return AppointmentDTO(
                id = curaCareHomeTask.id,
                appointmentType = appointmentType,
                appointmentStatus = appointmentStatus,
                start = start,
                end = end,
                performer = performerDTO?.name,
                meetingPlaces = meetingPlaceDTOS,
                name = AppointmentNameDTO(nameString, nameString),
                services = curaCareHomeTask.activities?.mapNotNull { coding -> coding.display } ?: listOf()
            )
        }

        /**
         * Care home tasks never map to PAUSED, because the source enum has no matching state.
         */
        internal fun mapCareHomeTaskStatusToCommonStatus(
            taskStatus: CareHomeTaskStatus
        ): AppointmentStatus =
            when (taskStatus) {
                CareHomeTaskStatus.PLANNED -> AppointmentStatus.PLANNED
                CareHomeTaskStatus.DONE -> AppointmentStatus.DELIVERED
                CareHomeTaskStatus.CANCELLED -> AppointmentStatus.CANCELLED
            }

        /**
         * Throws as soon as the list contains PAUSED, so a mixed filter such as [PLANNED, PAUSED]
         * fails entirely.
         */
        fun mapCommonStatusesToCareHomeTaskStatuses(statuses: List<AppointmentStatus>): List<CareHomeTaskStatus> =
            statuses.map {
                mapCommonStatusToCareHomeTaskStatus(it)
            }

        /**
         * PAUSED is the only value that reaches the else branch.
         */
        private fun mapCommonStatusToCareHomeTaskStatus(commonStatus: AppointmentStatus): CareHomeTaskStatus {
            return when (commonStatus) {
                AppointmentStatus.PLANNED -> CareHomeTaskStatus.PLANNED
                AppointmentStatus.DELIVERED -> CareHomeTaskStatus.DONE
                AppointmentStatus.CANCELLED -> CareHomeTaskStatus.CANCELLED
                else -> throw IllegalStateException("Unknown care home task status: $commonStatus")
            }
        }

        /**
         * Only ACUTE produces ACUTE_APPOINTMENT, which is what triggers the time-window rebuild in
         * map.
         */
        internal fun mapCareHomeTaskType(kind: CareHomeTaskKind): AppointmentType =
            when (kind) {
                CareHomeTaskKind.CARE_HOME -> AppointmentType.CAREHOME_TASK
                CareHomeTaskKind.ACUTE -> AppointmentType.ACUTE_APPOINTMENT
                CareHomeTaskKind.EXTRA -> AppointmentType.EXTRA_APPOINTMENT
            }
    }
}
