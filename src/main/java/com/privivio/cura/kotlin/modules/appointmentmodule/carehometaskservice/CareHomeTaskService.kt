/*
 * Reads single care home tasks and searches them by citizen, practitioner, time window and status
 * codes, always through the injected ICuraEntityService. The combined search runs three
 * kind-specific searches (care home, extra, acute) and concatenates their results in that order.
 * Every search includes supplier and performer. Acute tasks follow separate rules: done and
 * cancelled ones are filtered on performedDate, while planned ones have no date filter.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.carehometaskservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraCareHomeTask
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.valuesets.CareHomeTaskKind
import com.privivio.cura.kotlin.valuesets.CareHomeTaskStatus

import kotlinx.datetime.LocalDateTime

/**
* Service to handle CareHomeTask-related functionality.
*/
class CareHomeTaskService(private val curaEntityService: ICuraEntityService) {

  fun getCareHomeTask(id: Id): CuraCareHomeTask {
      return curaEntityService.read(CuraCareHomeTask::class, id)
  }

  /**
   * Nullable counterpart of getCareHomeTask, backed by readOrNull.
   */
  fun findCareHomeTask(id: Id): CuraCareHomeTask? {
      return curaEntityService.readOrNull(CuraCareHomeTask::class, id)
  }

  /**
   * A null citizen returns an empty list even when a practitioner is given, because the
   * practitioner-only search is never reached from here.
   */
  fun findAllCitizenCareHomeTasks(citizenId: Id?, practitionerId: Id?, from: LocalDateTime, to: LocalDateTime, statuses: List<String>): List<CuraCareHomeTask> {
    if(citizenId == null) return emptyList()

    return findAllCitizensCareHomeTasks(listOf(citizenId), practitionerId, from, to, statuses)
  }

  /**
   * An empty citizenIds with a practitionerId still searches, restricted by owner only. With both
   * empty and null, all three searches return empty.
   */
  fun findAllCitizensCareHomeTasks(citizenIds: List<Id>, practitionerId: Id?, from: LocalDateTime, to: LocalDateTime, statuses: List<String>): List<CuraCareHomeTask> {
      val tasks : MutableList<CuraCareHomeTask> = mutableListOf()
      tasks.addAll(findCitizensCareHomeTask(citizenIds, practitionerId, from, to, statuses))
      tasks.addAll(findCitizensExtraCareHomeTasks(citizenIds, practitionerId, from, to, statuses))
      tasks.addAll(findCitizensAcuteCareHomeTasks(citizenIds, practitionerId, from, to, statuses))

      return tasks
  }

  private fun findCitizensCareHomeTask(citizenIds: List<Id>, practitionerId: Id?, from: LocalDateTime, to: LocalDateTime, statuses: List<String>): List<CuraCareHomeTask> {
    // With neither a subject nor an owner filter, this returns empty instead of searching by date,
    // kind and status alone.
    if(citizenIds.isEmpty() && practitionerId == null) return emptyList()

    // Matches tasks whose period overlaps the window: start <= to, and end >= from or no end. For
    // example, with from 09:00 and to 12:00, a task running 08:00–10:00 matches, and so does an
    // open-ended task started at 11:00.
    val argument = SearchArgument()
    .addCondition(CuraCareHomeTask.SP_ACTUALSTARTDATE.beforeOrEquals(to), CuraCareHomeTask.SP_ACTUALENDDATE.afterOrEquals(from).orIsMissing(),
    CuraCareHomeTask.SP_KIND.hasCodes(CareHomeTaskKind.CARE_HOME.code), CuraCareHomeTask.SP_TASKSTATUS.hasCodes(statuses))
    .addInclude(CuraCareHomeTask.INCLUDE_SUPPLIER, CuraCareHomeTask.INCLUDE_PERFORMER)

    // The subject and owner conditions are each added only when given, so both apply when both are
    // present.
    if (citizenIds.isNotEmpty())
        argument.addCondition(CuraCareHomeTask.SP_SUBJECT.hasAnyOfIds(citizenIds))

    if(practitionerId != null)
        argument.addCondition(CuraCareHomeTask.SP_OWNER.hasId(practitionerId))

    return curaEntityService.search(CuraCareHomeTask::class, argument)
  }

  private fun findCitizensExtraCareHomeTasks(citizenIds: List<Id>, practitionerId: Id?, from: LocalDateTime, to: LocalDateTime, statuses: List<String>): List<CuraCareHomeTask> {
    // Same search as findCitizensCareHomeTask, differing only in the EXTRA kind code.
    if(citizenIds.isEmpty() && practitionerId == null) return emptyList()

    val argument = SearchArgument()
    .addCondition(CuraCareHomeTask.SP_ACTUALSTARTDATE.beforeOrEquals(to), CuraCareHomeTask.SP_ACTUALENDDATE.afterOrEquals(from).orIsMissing(),
    CuraCareHomeTask.SP_KIND.hasCodes(CareHomeTaskKind.EXTRA.code), CuraCareHomeTask.SP_TASKSTATUS.hasCodes(statuses))
    .addInclude(CuraCareHomeTask.INCLUDE_SUPPLIER, CuraCareHomeTask.INCLUDE_PERFORMER)

    if (citizenIds.isNotEmpty())
        argument.addCondition(CuraCareHomeTask.SP_SUBJECT.hasAnyOfIds(citizenIds))

    if(practitionerId != null)
        argument.addCondition(CuraCareHomeTask.SP_OWNER.hasId(practitionerId))

    return curaEntityService.search(CuraCareHomeTask::class, argument)
  }

  private fun findCitizensAcuteCareHomeTasks(citizenIds: List<Id>, practitionerId: Id?, from: LocalDateTime, to: LocalDateTime, statuses: List<String>): List<CuraCareHomeTask> {
    if(citizenIds.isEmpty() && practitionerId == null) return emptyList()

    val tasks : MutableList<CuraCareHomeTask> = mutableListOf()

    // Acute done or cancelled tasks are matched on performedDate between from and to, with the
    // status codes narrowed to those two. For example, requested [DONE, PLANNED] searches here
    // with [DONE].
    if (statuses.contains(CareHomeTaskStatus.DONE.code) || statuses.contains(CareHomeTaskStatus.CANCELLED.code)) {
        val dateCondition = DateTimeCondition("performedDate").between(from, to)

        val argument = SearchArgument()
        .addCondition(CuraCareHomeTask.SP_KIND.hasCode(CareHomeTaskKind.ACUTE.code), CuraCareHomeTask.SP_TASKSTATUS.hasCodes(statuses.filter{it == CareHomeTaskStatus.DONE.code || it == CareHomeTaskStatus.CANCELLED.code}), dateCondition)
        .addInclude(CuraCareHomeTask.INCLUDE_SUPPLIER, CuraCareHomeTask.INCLUDE_PERFORMER)

        if (citizenIds.isNotEmpty())
            argument.addCondition(CuraCareHomeTask.SP_SUBJECT.hasAnyOfIds(citizenIds))

        if(practitionerId != null)
            argument.addCondition(CuraCareHomeTask.SP_OWNER.hasId(practitionerId))

        tasks.addAll(curaEntityService.search(CuraCareHomeTask::class, argument))
    }

    // Planned acute tasks get no date condition, and only DONE is removed from the codes. For
    // example, requested [PLANNED, CANCELLED] searches here with both codes.
    if (statuses.contains(CareHomeTaskStatus.PLANNED.code)) {
        val argument = SearchArgument().addCondition(CuraCareHomeTask.SP_KIND.hasCode(CareHomeTaskKind.ACUTE.code), CuraCareHomeTask.SP_TASKSTATUS.hasCodes(statuses.filter{it != CareHomeTaskStatus.DONE.code}))
        .addInclude(CuraCareHomeTask.INCLUDE_SUPPLIER, CuraCareHomeTask.INCLUDE_PERFORMER)

        if (citizenIds.isNotEmpty())
            argument.addCondition(CuraCareHomeTask.SP_SUBJECT.hasAnyOfIds(citizenIds))

        if(practitionerId != null)
            argument.addCondition(CuraCareHomeTask.SP_OWNER.hasId(practitionerId))

        tasks.addAll(curaEntityService.search(CuraCareHomeTask::class, argument))
    }

    return tasks
  }

  companion object {
      /**
       * Passing these codes as statuses runs both acute searches. The first uses [DONE] and the
       * second uses [PLANNED].
       */
      val ACTIVE_CAREHOMETASK_STATUSES = listOf(
      CareHomeTaskStatus.DONE.code,
      CareHomeTaskStatus.PLANNED.code
      )
  }
}
