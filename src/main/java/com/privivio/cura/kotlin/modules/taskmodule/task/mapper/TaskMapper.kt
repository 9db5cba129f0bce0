/*
 * Turns a CuraSimpleTask, along with display data the caller has already resolved (title, dates,
 * text, subject, organization, owner, menu items), into a DTO for clients. map builds an
 * ISimpleTaskDTO for the task types it supports. It derives highlight, icon, card-text and routine
 * flags and the citizen id through SimpleTaskServiceHelper, and rejects every other type by
 * throwing PlatformServiceException. mapOverviewDTO builds a SimpleTaskOverviewDTO and accepts
 * only DEADLINE tasks. Both compute deadline urgency the same way, and neither keeps state between
 * calls.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task.mapper

import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.CuraSimpleTask
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.taskmodule.task.SimpleTaskServiceHelper
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineUrgency
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskOverviewDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskMenuItemDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskSubjectDTO
import com.privivio.cura.kotlin.valuesets.TaskType

import kotlinx.datetime.LocalDateTime

/**
 * Holds no state; both functions live in the companion object, so callers use TaskMapper.map or
 * TaskMapper.mapOverviewDTO without creating an instance.
 */
class TaskMapper {
    companion object {

        /**
         * Maps all models to a [SimpleTaskDTO]
        */
        fun map(
            task: CuraSimpleTask,
            title: String,
            date: LocalDateTime,
            displayDate: String,
            text: String?,
            subject: TaskSubjectDTO?,
            managingOrganization: OrganizationDTO?,
            owner: PractitionerDTO?,
            taskMenuItems: List<TaskMenuItemDTO>,
            loginOrganizationId: IdReference?,
            currentPractitionerId: IdReference?
        ): ISimpleTaskDTO {
            val id = task.id
            val type = task.type
            val status = task.status
            // Only the highlight helper receives loginOrganizationId; the icon is chosen from the
            // type alone, while the card-text, routine and citizen-id helpers read the whole task.
            val highlight = SimpleTaskServiceHelper.getHighlightForTask(task, loginOrganizationId)
            val icon = SimpleTaskServiceHelper.getIconForTaskType(type)
            val showTextInCard = SimpleTaskServiceHelper.getShowTextInCard(task)
            val isRoutineTask = SimpleTaskServiceHelper.getIsRoutineTask(task)
            // Compares the owner's id reference with the current practitioner using Kotlin's ==,
            // so null on both sides counts as equal: a task with no owner is marked as mine when
            // currentPractitionerId is also null.
            val isMyTask = task.owner?.id?.idReference == currentPractitionerId
            val citizenId = SimpleTaskServiceHelper.getCitizenIdForTask(task)
            val userRole = task.userRole
            // The optional warning offset is widened to Long, or passed as null when absent;
            // mapOverviewDTO makes the identical call, so both DTO kinds report the same urgency
            // for one task.
            val deadlineUrgency = DeadlineUrgency.calculateDeadlineUrgency(task.type, task.deadline, task.warningOffset?.toLong())
            // The when is used as a value and has no else branch, so every TaskType constant must
            // appear in one of the three groups below; a new type will not compile until it is
            // placed in one.
            return when (task.type) {
                // App-supported types, DEADLINE among them, map to SimpleTaskDTO; its arguments
                // are positional, so their order must match the constructor's parameter order
                // exactly.
                TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
                TaskType.EARLY_IDENTIFICATION_FOLLOW_UP,
                TaskType.OBSERVATION_FOLLOWUP,
                TaskType.SINGLE_VISIT_DEVIATION,
                TaskType.REMINDER,
                TaskType.CASE_WORK_FOLLOW_UP,
                TaskType.REQUEST_DECISION,
                TaskType.ORDER_FOLLOW_UP_REMINDER,
                TaskType.ORDER_STATUS_REMINDER,
                TaskType.CANCELLED_APPOINTMENT,
                TaskType.KOMBIT_INVALID_MOUNTING_POINT,
                TaskType.CITIZEN_BOOKING_REQUEST,
                TaskType.CITIZEN_REBOOKING_REQUEST,
                TaskType.CITIZEN_CANCELLED_APPOINTMENT,
                TaskType.ADDRESS_CHANGED_HOUSING,
                TaskType.COHABITANT_DIED_HOUSING,
                TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER,
                TaskType.HOUSING_OFFER_WITHDRAWN,
                TaskType.DECEASED_HOUSING_VALIDATION_ERROR,
                TaskType.NEW_MESSAGE_IN_CHAT,
                TaskType.CITIZEN_ADMITTED,
                TaskType.CITIZEN_DISCHARGED,
                TaskType.FAILED_SMDB_SCHEMA,
                TaskType.FAILED_NAB_SCHEMA,
                TaskType.INVOICING_ERROR,
                TaskType.BLOCKING_INVOICING_ERROR,
                TaskType.FAILED_REQUISITION_FOR_CITIZEN,
                TaskType.AID_REQUISITION_REJECTED,
                TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE,
                TaskType.DEADLINE -> SimpleTaskDTO(id, title, date, displayDate, text, type, status, highlight, icon, taskMenuItems, showTextInCard,
                    isRoutineTask, isMyTask, subject, citizenId, managingOrganization, owner, userRole, deadlineUrgency)
                // Aid and location requisition types are rejected here, and mapOverviewDTO below
                // rejects them as well because it accepts only DEADLINE.
                TaskType.FAILED_REQUISITION_FOR_LOCATION,
                TaskType.AID_PURCHASE_NEW_PURCHASE,
                TaskType.AID_PURCHASE_FOLLOW_UP,
                TaskType.AID_REMINDER_TASK,
                TaskType.AID_PURCHASE_MINIMUM_STOCK,
                TaskType.AID_ASSESSMENT -> {
                    // Throwing instead of returning a partial DTO means a caller mapping a mixed
                    // list fails on the first such task unless it filters by type or catches the
                    // exception.
                    throw PlatformServiceException(
                        "Task type: ${task.type}" +
                                ": only supported on TaskOverview on web & not supported on app"
                    )
                }
                // Communication and digital-post types are rejected with a generic message, unlike
                // the web-only group above.
                TaskType.INCOMING_DIGITAL_POST_CITIZEN,
                TaskType.INCOMING_DIGITAL_POST_ORGANIZATION,
                TaskType.INCOMING_COMMUNICATION,
                TaskType.PENDING_COMMUNICATION,
                TaskType.FAILED_COMMUNICATION,
                TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
                TaskType.DIGITAL_POST_FAILED_COMMUNICATION
                -> throw PlatformServiceException(
                    "Task type not supported: ${type}"
                )
            }
        }

        /**
         * Maps all models to a [SimpleTaskOverviewDTO] used for TaskOverview
         */

        fun mapOverviewDTO(
            task: CuraSimpleTask,
            title: String,
            date: LocalDateTime,
            text: String?,
            subject: TaskSubjectDTO?,
            managingOrganization: OrganizationDTO?,
            owner: PractitionerDTO?,
            taskMenuItems: List<TaskMenuItemDTO>,
            clientTimestampsDTO: ClientTimestampsDTO
        ): SimpleTaskOverviewDTO {
            // Needs no login organization or current practitioner, because highlight, icon,
            // ownership and routine flags are not computed here.
            val id = task.id
            val type = task.type
            val status = task.status
            val citizenId = SimpleTaskServiceHelper.getCitizenIdForTask(task)
            val deadlineUrgency = DeadlineUrgency.calculateDeadlineUrgency(task.type, task.deadline, task.warningOffset?.toLong())
            // DEADLINE is the only type both functions accept; any other type throws.
            return when (task.type) {
                // Positional arguments follow a different order than in map, so check them against
                // SimpleTaskOverviewDTO's own constructor when editing.
                TaskType.DEADLINE -> SimpleTaskOverviewDTO(id, type, subject,citizenId, taskMenuItems, title, date,
                    text, status, managingOrganization, owner, deadlineUrgency, clientTimestampsDTO)
                else -> throw PlatformServiceException("Task type not supported: $type")
            }
        }

    }
}
