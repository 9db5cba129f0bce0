/*
 * Builds one list of emergency-report entries for a set of citizens in a time window, drawing on
 * two sources: appointments and care home tasks. The public method turns the common status list
 * into each source's own statuses, queries both sources and hands each result to its own private
 * mapper. Each mapper fetches performed activities, bands and, when asked, meeting places for its
 * whole list up front, then looks up each item's values by id while building its DTO. Appointment
 * entries come first in the result, followed by task entries.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.appointmentmodule.IEmergencyReportAppointmentActivityServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.IEmergencyReportAppointmentServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.IMeetingPlaceServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentPerformerHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentMapper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentStatus
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.extension.type
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.extension.ParticipantType
import com.privivio.cura.kotlin.modules.appointmentmodule.carehometaskservice.CareHomeTaskService
import com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport.dto.EmergencyReportAppointmentDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport.dto.EmergencyReportAppointmentMapper
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum

import kotlinx.datetime.LocalDateTime

class EmergencyReportAppointmentService(
    private val emergencyReportAppointmentActivityService: IEmergencyReportAppointmentActivityServiceAPI,
    private val appointmentEntityService: AppointmentEntityService,
    private val careHomeTaskService: CareHomeTaskService,
    private val organizationService: IOrganizationServiceAPI,
    private val meetingPlaceService: IMeetingPlaceServiceAPI
) : IEmergencyReportAppointmentServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun findCitizensDetailedAppointments(
        citizenIds: List<Id>,
        from: LocalDateTime,
        to: LocalDateTime,
        statuses: List<AppointmentStatus>,
        includeMeetingPlaces: Boolean
    ): List<EmergencyReportAppointmentDTO> {
        // An empty citizen list returns at once, so neither source is queried.
        if (citizenIds.isEmpty()) return emptyList()

        // Query appointments for the citizens
        val appointmentStatuses = AppointmentMapper.mapCommonStatusesToAppointmentStatuses(statuses)
        // distinctBy keeps the first occurrence of each id part, so an appointment returned more
        // than once is mapped only once.
        var appointments = appointmentEntityService.findAppointmentsForCitizens(
            citizenIds, from, to, appointmentStatuses, listOf(
                CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                CuraAppointment.INCLUDE_PARTICIPANT_GRANT,
                CuraAppointment.INCLUDE_ORDER
            )
        ).distinctBy { it.id.idPart }

        // Unless cancelled statuses were requested, drop appointments where every subject participant declined
        if (!statuses.contains(AppointmentStatus.CANCELLED)) {
            // An appointment with no subject participants is kept. With two subjects, one DECLINED
            // and one not, it is kept. Only when every subject is DECLINED is it dropped.
            appointments =  appointments.filter { appointment ->
                appointment.participant
                    .filter { participant -> participant.type == ParticipantType.SUBJECT }
                    .let { subjects -> subjects.isEmpty() || subjects.any { participant -> participant.status != ParticipationStatusEnum.DECLINED } }
            }
        }

        // Query care home tasks for the citizens
        val taskStatuses = AppointmentMapper.mapCommonStatusesToCareHomeTaskStatuses(statuses.filter { it != AppointmentStatus.PAUSED }) // Not using paused task status
        // PAUSED is removed from the requested statuses before they are mapped to task statuses,
        // and the task statuses are passed on as their codes; tasks are then reduced to one per id
        // part, as appointments are.
        val careHomeTasks = careHomeTaskService.findAllCitizensCareHomeTasks(citizenIds, null, from, to, taskStatuses.map { it.code })
            .distinctBy { it.id.idPart }

        // Map the appointments and care home tasks to DTOs
        val detailedAppointments = mapDetailedAppointments(appointments, includeMeetingPlaces)
        // The two mappers run independently, and each makes its own batch calls for its source.
        val detailedTasks = mapCareHomeTasksToDetailedAppointments(careHomeTasks, includeMeetingPlaces)

        // The lists are joined without sorting and without any matching between appointments and
        // tasks.
        return detailedAppointments + detailedTasks
    }

    @Throws(PlatformServiceException::class)
    private fun mapDetailedAppointments(
        curaAppointments: List<CuraAppointment>,
        includeMeetingPlaces: Boolean
    ): List<EmergencyReportAppointmentDTO> {
        // Fetch performed activities for the appointments
        val appointmentPerformedActivities =
            emergencyReportAppointmentActivityService.getActivityDetailsForAppointments(curaAppointments)
        // Both activity and band results are maps keyed by each appointment id's idReference and
        // are read per appointment below.
        val appointmentBands = emergencyReportAppointmentActivityService.getBandsForAppointments(curaAppointments)

        // Fetch meeting places if required
        val meetingPlacesMapping =
            if (includeMeetingPlaces) meetingPlaceService.getMeetingPlacesForAppointmentEntities(curaAppointments) else null

        // Map appointments to DTOs
        return curaAppointments.map { appointment ->
            val internalParticipants =
                AppointmentParticipantHelper.getUserParticipantRefs(appointment).mapNotNull { it.actor?.id }
            // Participant actors with no id are skipped by mapNotNull, so these lists can be
            // shorter than the participant lists.
            val citizenParticipants =
                AppointmentParticipantHelper.getCitizenParticipantRefs(appointment).mapNotNull { it.actor?.id }
            // Unlike activities and bands, the performer organization is looked up once per
            // appointment inside the loop.
            val performerOrganization =
                AppointmentPerformerHelper.getPerformerOrganizationHierarchically(organizationService, appointment)
            // Meeting places are keyed by id part rather than idReference, and stay null for every
            // appointment when includeMeetingPlaces is false.
            val meetingPlaces = meetingPlacesMapping?.get(appointment.id.idPart)
            // An appointment with no entry in the activity map gets an empty list rather than
            // null.
            val performedActivities = appointmentPerformedActivities[appointment.id.idReference] ?: emptyList()
            // The band is null when the appointment has no entry in the band map.
            val band = appointmentBands[appointment.id.idReference]?.id

            EmergencyReportAppointmentMapper.mapDetailedAppointment(
                appointment,
                performerOrganization,
                meetingPlaces,
                performedActivities,
                band,
                internalParticipants,
                citizenParticipants
            )
        }
    }

    @Throws(PlatformServiceException::class)
    private fun mapCareHomeTasksToDetailedAppointments(
        citizenCareHomeTasks: List<CuraCareHomeTask>,
        includeMeetingPlaces: Boolean
    ): List<EmergencyReportAppointmentDTO> {
        // Fetch performed activities for the care home tasks. The performed activities may be referenced differently depending on the type of care home task.
        val careHomeTaskPerformedActivities =
            emergencyReportAppointmentActivityService.getActivityDetailsForCareHomeTasks(citizenCareHomeTasks)
        val acuteTaskPerformedActivities =
            emergencyReportAppointmentActivityService.getActivityDetailsForAcuteAndExtraTasks(citizenCareHomeTasks)
        // Null values become empty lists. When both maps share a key, the right-hand map wins
        // under plus, so the acute and extra task entry replaces the care home one.
        val taskPerformedActivities = careHomeTaskPerformedActivities.mapValues { it.value ?: emptyList() } + acuteTaskPerformedActivities.mapValues { it.value ?: emptyList() }

        // Fetch task bands
        val taskBands = emergencyReportAppointmentActivityService.getBandsForCareHomeTasks(citizenCareHomeTasks)

        // Fetch meeting places if required
        val meetingPlacesMapping =
            if (includeMeetingPlaces) meetingPlaceService.getMeetingPlacesForCareHomeTasks(citizenCareHomeTasks.map { it.id }) else null

        // Map care home tasks to DTOs
        return citizenCareHomeTasks.map { careHomeTask ->
            val internalParticipants = careHomeTask.owner?.map { it.id } ?: emptyList()
            // A task without a subject yields an empty citizen list, just as a null owner list
            // yields no internal participants.
            val citizenParticipants = listOfNotNull(careHomeTask.subject?.id)
            // The organization comes from the task's supplier id and is looked up once per task.
            val performerOrganization =
                organizationService.findSOROrganizationHierarchicallyCached(careHomeTask.supplier.id)
            // As for appointments, meeting places are keyed by id part and are null when they were
            // not requested.
            val meetingPlaces = meetingPlacesMapping?.get(careHomeTask.id.idPart)
            // Activities come from the merged map, with an empty list when the task has no entry.
            val performedActivities = taskPerformedActivities[careHomeTask.id.idReference] ?: emptyList()
            // The band is null when the task has no entry in the band map.
            val band = taskBands[careHomeTask.id.idReference]?.id

            // Tasks go through the same mapper function as appointments, with arguments in the
            // same order, so both sources produce entries of the same DTO type.
            EmergencyReportAppointmentMapper.mapDetailedAppointment(
                careHomeTask,
                performerOrganization,
                meetingPlaces,
                performedActivities,
                band,
                internalParticipants,
                citizenParticipants
            )
        }
    }
}
