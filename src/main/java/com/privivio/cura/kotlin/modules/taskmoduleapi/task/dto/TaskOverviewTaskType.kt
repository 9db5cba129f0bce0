/*
 * Groups the detailed TaskType values into coarser task overview categories, each carrying a
 * resource key for its display text. The companion lookup maps one TaskType to its category and
 * folds related types into one category; for example, every communication and digital post type
 * becomes CORRESPONDENCE. It throws PlatformServiceException for any type it does not list, so
 * callers must handle task types that have no overview category.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.valuesets.TaskType

/**
 * The resource keys do not share one prefix: some start with task_overview_type_, others with
 * task_ or task_type_, so each must be matched exactly as written.
 */
enum class TaskOverviewTaskType(val resourceKey: String) {
    CORRESPONDENCE("task_overview_type_correspondence"),
    OBSERVATION_FOLLOW_UP("task_overview_type_observation_follow_up"),
    ADMINISTRATION_NOTE_FOLLOW_UP("task_overview_type_administration_note_follow_up"),
    CASE_WORK_FOLLOW_UP("task_overview_type_case_work_follow_up"),
    DECISION("task_overview_type_decision"),
    CANCELLED_APPOINTMENT("task_overview_type_cancelled"),
    CITIZEN_CANCELLED_APPOINTMENT("task_overview_type_citizen_cancelled"),
    CITIZEN_BOOKING_REQUEST("task_overview_type_citizen_booking_request"),
    CITIZEN_REBOOKING_REQUEST("task_overview_type_citizen_rebooking_request"),
    VISIT_DEVIATION("task_overview_type_deviation"),
    REMINDER("task_overview_type_reminder"),
    ORGANIZATIONAL("task_overview_type_organizational"),
    HOUSING("task_overview_type_housing"),
    EARLY_IDENTIFICATION_FOLLOW_UP("task_overview_type_early_identification_follow_up"),
    FAILED_REQUISITION_FOLLOW_UP("task_failed_requisition_follow_up"),
    REJECTED_REQUISITION_FOLLOW_UP("task_rejected_requisition_follow_up"),
    AID_PURCHASE("task_aid_purchase"),
    AID_REMINDER_TASK("task_overview_type_aid_reminder_task"),
    ORDER_REMINDER("task_order_reminder"),
    INVOICING_ERROR("task_invoicing_error"),
    DECEASED_HOUSING_VALIDATION_ERROR("task_deceased_housing_validation_error"),
    NEW_MESSAGE_IN_CHAT("task_overview_type_new_message_in_chat"),
    KOMBIT_INVALID_MOUNTING_POINT("task_type_kombit_invalid_mounting_point"),
    ADMISSION("task_type_admission"),
    DISCHARGE("task_type_discharge"),
    DEADLINE("task_type_deadline"),
    ;

    companion object {
        /**
         * Kotlin has no checked exceptions, so this annotation matters only to Java callers, who
         * must then catch or declare the exception.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskOverviewTaskTypeFromTaskType(taskType: TaskType): TaskOverviewTaskType {
            // The method keeps no state: each branch returns a constant, and no TaskType is listed
            // in more than one branch.
            return when (taskType) {
                // Seven types, whether incoming, pending or failed, and whether communication or
                // digital post, all collapse into CORRESPONDENCE.
                TaskType.INCOMING_COMMUNICATION,
                TaskType.PENDING_COMMUNICATION,
                TaskType.FAILED_COMMUNICATION,
                TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
                TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
                TaskType.INCOMING_DIGITAL_POST_CITIZEN,
                TaskType.INCOMING_DIGITAL_POST_ORGANIZATION -> CORRESPONDENCE

                // The TaskType is spelled FOLLOWUP without an underscore, unlike the category.
                TaskType.OBSERVATION_FOLLOWUP -> OBSERVATION_FOLLOW_UP
                TaskType.ADMINISTRATION_NOTE_FOLLOW_UP -> ADMINISTRATION_NOTE_FOLLOW_UP
                TaskType.CASE_WORK_FOLLOW_UP -> CASE_WORK_FOLLOW_UP
                // REQUEST_DECISION is shortened to DECISION; the nearby one-to-one lines otherwise
                // keep their names.
                TaskType.REQUEST_DECISION -> DECISION
                TaskType.CITIZEN_CANCELLED_APPOINTMENT -> CITIZEN_CANCELLED_APPOINTMENT
                TaskType.CITIZEN_BOOKING_REQUEST -> CITIZEN_BOOKING_REQUEST
                TaskType.CITIZEN_REBOOKING_REQUEST -> CITIZEN_REBOOKING_REQUEST
                TaskType.CANCELLED_APPOINTMENT -> CANCELLED_APPOINTMENT
                // SINGLE_VISIT_DEVIATION becomes VISIT_DEVIATION, whose key ends in deviation.
                TaskType.SINGLE_VISIT_DEVIATION -> VISIT_DEVIATION
                TaskType.REMINDER -> REMINDER

                // Four housing events share HOUSING: an offer accepted by another, a withdrawn
                // offer, an address change and a cohabitant's death.
                TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER,
                TaskType.HOUSING_OFFER_WITHDRAWN,
                TaskType.ADDRESS_CHANGED_HOUSING,
                TaskType.COHABITANT_DIED_HOUSING -> HOUSING

                TaskType.EARLY_IDENTIFICATION_FOLLOW_UP -> EARLY_IDENTIFICATION_FOLLOW_UP

                // Failed requisitions for a citizen or for a location share one category, while a
                // rejected aid requisition gets its own.
                TaskType.FAILED_REQUISITION_FOR_CITIZEN,
                TaskType.FAILED_REQUISITION_FOR_LOCATION -> FAILED_REQUISITION_FOLLOW_UP

                TaskType.AID_REQUISITION_REJECTED -> REJECTED_REQUISITION_FOLLOW_UP

                // Three aid purchase types share AID_PURCHASE, while AID_REMINDER_TASK stays
                // separate.
                TaskType.AID_PURCHASE_NEW_PURCHASE,
                TaskType.AID_PURCHASE_MINIMUM_STOCK,
                TaskType.AID_PURCHASE_FOLLOW_UP -> AID_PURCHASE

                TaskType.AID_REMINDER_TASK -> AID_REMINDER_TASK

                TaskType.ORDER_FOLLOW_UP_REMINDER,
                TaskType.ORDER_STATUS_REMINDER -> ORDER_REMINDER

                // Blocking and non-blocking invoicing errors share one category, so the category
                // alone cannot tell them apart.
                TaskType.INVOICING_ERROR, TaskType.BLOCKING_INVOICING_ERROR -> INVOICING_ERROR

                TaskType.DECEASED_HOUSING_VALIDATION_ERROR -> DECEASED_HOUSING_VALIDATION_ERROR
                TaskType.NEW_MESSAGE_IN_CHAT -> NEW_MESSAGE_IN_CHAT
                TaskType.KOMBIT_INVALID_MOUNTING_POINT -> KOMBIT_INVALID_MOUNTING_POINT
                // The categories for admission and discharge are named differently from their
                // TaskType values.
                TaskType.CITIZEN_ADMITTED -> ADMISSION
                TaskType.CITIZEN_DISCHARGED -> DISCHARGE
                // Any TaskType not matched above reaches the else branch and throws
                // PlatformServiceException naming that type. A TaskType value added later
                // therefore fails here at run time, not at compile time.
                TaskType.DEADLINE -> DEADLINE

                else -> throw PlatformServiceException("Unexpected task type: $taskType")
            }
        }
    }
}
