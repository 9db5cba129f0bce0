/*
 * Serves appointment reads and updates for citizens and practitioners by loading appointment
 * entities and care home tasks and turning both into AppointmentDTO lists. Appointment queries ask
 * for participant, grant and order includes, and mapAppointments then adds activity names,
 * optional meeting places and the performing organization to each entity. Care home tasks take a
 * separate mapping path that looks up the supplier organization, and they are appended to the same
 * result list after the appointments. Write calls go to the appointment or encounter entity
 * services; driving arrangements are saved here through an EntityTransaction.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.IMeetingPlaceServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentMapper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentStatus
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.TaskAppointmentDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.TaskAppointmentMapper
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.extension.ParticipantType
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.extension.type
import com.privivio.cura.kotlin.modules.appointmentmodule.carehometaskservice.CareHomeTaskService
import com.privivio.cura.kotlin.modules.appointmentmodule.encounterservice.EncounterEntityService
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum

import kotlinx.datetime.LocalDateTime

class AppointmentService(
  private val curaEntityService: ICuraEntityService,
  private val appointmentActivityService: AppointmentActivityService,
  private val appointmentEntityService: AppointmentEntityService,
  private val careHomeTaskService: CareHomeTaskService,
  private val organizationService: IOrganizationServiceAPI,
  private val meetingPlaceService: IMeetingPlaceServiceAPI,
  private val encounterEntityService: EncounterEntityService

) : IAppointmentServiceAPI {
  @Throws(PlatformServiceException::class)
  override fun findCitizenAppointments(
    citizenId: Id,
    from: LocalDateTime,
    to: LocalDateTime,
    statuses: List<AppointmentStatus>,
    includeMeetingPlaces: Boolean
  ): List<AppointmentDTO> {
    // The practitioner id is passed as null, so the query is scoped only by the citizen.
    return findAppointments(citizenId, null, from, to, statuses, includeMeetingPlaces)
  }

  @Throws(PlatformServiceException::class)
  override fun findAppointments(
    citizenId: Id?,
    practitionerId: Id?,
    from: LocalDateTime,
    to: LocalDateTime,
    statuses: List<AppointmentStatus>,
    includeMeetingPlaces: Boolean
  ): List<AppointmentDTO> {
    // With neither id given, nothing is queried and the result is empty; either id alone, or both
    // together, is accepted.
    if (citizenId == null && practitionerId == null) {
      return emptyList()
    }

    // Only appointment statuses are derived here; care home task statuses are mapped separately
    // further down.
    val appointmentStatuses = AppointmentMapper.mapCommonStatusesToAppointmentStatuses(statuses)

    // The participant actor include is what the declined-subject filter below reads, and the grant
    // and order includes feed the mapping in mapAppointments.
    var curaAppointments = appointmentEntityService.findAppointments(
      citizenId,
      practitionerId,
      from,
      to,
      appointmentStatuses,
      listOf(
        CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
        CuraAppointment.INCLUDE_PARTICIPANT_GRANT,
        CuraAppointment.INCLUDE_ORDER
      )
    )

    // Unless CANCELLED is requested, appointments the citizen declined as subject are hidden: with
    // [BOOKED] a booked but declined appointment is dropped, while with [BOOKED, CANCELLED] it is
    // kept. A practitioner-only query skips this filter.
    if (citizenId != null && !statuses.contains(AppointmentStatus.CANCELLED)) {
      curaAppointments = curaAppointments.filter { curaAppointment ->
        !this.hasSubjectParticipantCancelledAppointment(citizenId, curaAppointment)
      }
    }

    // PAUSED is removed before the care home task statuses are mapped, and the task service
    // receives their codes rather than the enum values.
    val careHomeTaskStatuses = AppointmentMapper.mapCommonStatusesToCareHomeTaskStatuses(statuses.filter { status -> status != AppointmentStatus.PAUSED }).map { status -> status.code }
    // Unlike the filter above, this call runs even when citizenId is null, so a practitioner-only
    // query still returns tasks.
    val citizenCareHomeTasks = careHomeTaskService.findAllCitizenCareHomeTasks(citizenId, practitionerId, from, to, careHomeTaskStatuses)

    // The result is not sorted: all appointments come first, followed by all care home tasks.
    return mapAppointments(curaAppointments, includeMeetingPlaces) + mapCareHomeTasksToAppointments(citizenCareHomeTasks, includeMeetingPlaces)
  }

  @Throws(PlatformServiceException::class)
  override fun getGrantedProcedureRequestIds(appointmentId: Id): Set<Id> {
    // Ids of type "Basic" are read as care home tasks, and all other ids as appointments. The task
    // branch yields at most one id and returns an empty set when any link in the chain is null.
    if (appointmentId.type == "Basic") {
      val careHomeTask = curaEntityService.read(CuraCareHomeTask::class, appointmentId, listOf(CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST))
      return (careHomeTask.procedureRequest)?.resolvedResource?.grant?.id?.let { setOf(it) } ?: emptySet()
    } else {
      // The grant include is requested so that the activity service can read grants from the
      // participants.
      val curaAppointment = curaEntityService.read(CuraAppointment::class, appointmentId, listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_PARTICIPANT_GRANT))
      return appointmentActivityService.getAllProcedureRequestIds(curaAppointment)
    }
  }

  @Throws(PlatformServiceException::class)
  fun hasSubjectParticipantCancelledAppointment(citizenId: Id, appointment: CuraAppointment): Boolean {
    // Only the idPart of the actor id and the citizen id is compared, and the first subject
    // participant that matches is the one used.
    val subjectParticipant = appointment.participant.firstOrNull { participant ->
      participant.type == ParticipantType.SUBJECT && participant.actor?.id?.idPart == citizenId.idPart
    }

    // Returns false when no matching subject participant exists or when its status is anything
    // other than DECLINED.
    return subjectParticipant?.status == ParticipationStatusEnum.DECLINED
  }

  @Throws(PlatformServiceException::class)
  override fun getAppointmentById(appointmentId: Id, includeMeetingPlaces: Boolean): AppointmentDTO {
    val curaAppointment = curaEntityService.read(CuraAppointment::class, appointmentId, listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_ORDER, CuraAppointment.INCLUDE_PARTICIPANT_GRANT))
    // first() depends on mapAppointments returning one DTO for each entity passed in.
    return mapAppointments(listOf(curaAppointment), includeMeetingPlaces).first()
  }

  @Throws(PlatformServiceException::class)
  override fun getAppointmentsByIds(appointmentIds: List<Id>, includeMeetingPlaces: Boolean): List<AppointmentDTO> {
    if (appointmentIds.isEmpty()) {
      return emptyList()
    }

    val curaAppointments = curaEntityService.read(CuraAppointment::class, appointmentIds, listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR, CuraAppointment.INCLUDE_ORDER, CuraAppointment.INCLUDE_PARTICIPANT_GRANT))
    return mapAppointments(curaAppointments, includeMeetingPlaces)
  }

  @Throws(PlatformServiceException::class)
  override fun getTaskAppointmentsByIds(appointmentIds: List<Id>): List<TaskAppointmentDTO> {
    if (appointmentIds.isEmpty()) {
      return emptyList()
    }

    // No includes are read, since task appointments need no participant, grant or order data.
    val curaAppointments = curaEntityService.read(CuraAppointment::class, appointmentIds)
    return mapTaskAppointments(curaAppointments)
  }

  @Throws(PlatformServiceException::class)
  override fun registerCommentOnAppointment(appointmentId: Id, comment: String) {
    appointmentEntityService.registerCommentOnAppointment(appointmentId, comment)
  }

  @Throws(PlatformServiceException::class)
  override fun registerTranslationArrangementOnAppointment(appointmentId: Id, citizenId: Id, translationArranged: Boolean): Boolean {
    return appointmentEntityService.registerTranslationArrangementOnAppointment(appointmentId, citizenId, translationArranged)
  }

  @Throws(PlatformServiceException::class)
  override fun registerDrivingArrangements(appointmentId: Id, citizenId: Id, drivingArrangements: Boolean): Boolean {
    // The encounter service builds the update command, and here it is saved as the only command in
    // a new transaction.
    val encounterUpdate = encounterEntityService.updateDrivingArrangements(citizenId, appointmentId, drivingArrangements)
    val entityTransaction = EntityTransaction().addEntityCommand(encounterUpdate)
    curaEntityService.save(entityTransaction)

    // The returned value comes from the command's entity, not from a read after the save, and a
    // null flag gives false.
    return encounterUpdate.entity.drivingArrangements ?: false
  }

  @Throws(PlatformServiceException::class)
  private fun mapAppointments(curaAppointments: List<CuraAppointment>, includeMeetingPlaces: Boolean): List<AppointmentDTO> {
    // Activity names are fetched once for the whole list and keyed by idReference, whereas meeting
    // places below are keyed by idPart.
    val activityNameMap = appointmentActivityService.getActivityNames(curaAppointments)
    // When meeting places are not requested, the map is null, so every DTO receives a null meeting
    // place.
    val meetingPlaceMap = if (includeMeetingPlaces) meetingPlaceService.getMeetingPlacesForAppointmentEntities(curaAppointments) else null

    return curaAppointments.map { curaAppointment ->
      val performingOrganization = AppointmentPerformerHelper.getPerformerOrganizationHierarchically(organizationService, curaAppointment)
      // An appointment with no entry in the activity name map is given an empty list.
      return@map AppointmentMapper.map(curaAppointment, performingOrganization, meetingPlaceMap?.get(curaAppointment.id.idPart), activityNameMap[curaAppointment.id.idReference] ?: emptyList())
    }
  }

  private fun mapTaskAppointments(curaAppointments: List<CuraAppointment>): List<TaskAppointmentDTO> {
    return curaAppointments.map { curaAppointment ->
      TaskAppointmentMapper.map(curaAppointment)
    }
  }

  @Throws(PlatformServiceException::class)
  private fun mapCareHomeTasksToAppointments(citizenCareHomeTasks: List<CuraCareHomeTask>, includeMeetingPlaces: Boolean): List<AppointmentDTO> {
    // Meeting places for tasks are fetched in one call with all task ids and looked up by the
    // idPart of each task id.
    val meetingPlaceMap = if (includeMeetingPlaces) meetingPlaceService.getMeetingPlacesForCareHomeTasks(citizenCareHomeTasks.map { it.id }) else null

    // Each task's performing organization is looked up from its supplier id through the cached
    // hierarchical lookup.
    return citizenCareHomeTasks.map { task ->
      AppointmentMapper.map(
        task,
        organizationService.findSOROrganizationHierarchicallyCached(task.supplier.id),
        meetingPlaceMap?.get(task.id.idPart)
      )
    }
  }
}
