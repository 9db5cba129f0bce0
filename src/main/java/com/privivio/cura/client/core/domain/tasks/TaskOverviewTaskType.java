/*
 * Names the task categories shown in the task overview, each with a resource key for its label.
 * getOverviewTypeFromModelType maps each model TaskType onto one of these categories. Where
 * related model types share a label, several fold into one category, such as the seven
 * communication types into CORRESPONDENCE. A TaskType with no case in the switch raises
 * IllegalArgumentException, so a model type needs a case here before its tasks can be mapped.
 */
package com.privivio.cura.client.core.domain.tasks;

import com.privivio.cura.services.api.valuesets.TaskType;

public enum TaskOverviewTaskType {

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
	DEADLINE("task_type_deadline");

	private final String resourceKey;

	TaskOverviewTaskType(String resourceKey) {
		this.resourceKey = resourceKey;
	}

	public String getResourceKey() {
		return this.resourceKey;
	}

	/**
	 * Maps many model types onto one category. Grouped case labels fall through to a shared
	 * return, so adding a label to a group puts that model type under the group's category. A null
	 * taskType throws NullPointerException when the switch reads it.
	 */
	public static TaskOverviewTaskType getOverviewTypeFromModelType(TaskType taskType) {
		switch (taskType) {
			// Incoming, pending and failed communication and the digital post types all share the
			// CORRESPONDENCE category.
			case INCOMING_COMMUNICATION:
			case PENDING_COMMUNICATION:
			case FAILED_COMMUNICATION:
			case FAILED_RECORD_ACCESS_COMMUNICATION:
			case DIGITAL_POST_FAILED_COMMUNICATION:
			case INCOMING_DIGITAL_POST_CITIZEN:
			case INCOMING_DIGITAL_POST_ORGANIZATION:
				return CORRESPONDENCE;
			case OBSERVATION_FOLLOWUP:
				return OBSERVATION_FOLLOW_UP;
			case ADMINISTRATION_NOTE_FOLLOW_UP:
				return ADMINISTRATION_NOTE_FOLLOW_UP;
			case CASE_WORK_FOLLOW_UP:
				return CASE_WORK_FOLLOW_UP;
			case REQUEST_DECISION:
				return DECISION;
			case CITIZEN_CANCELLED_APPOINTMENT:
				return CITIZEN_CANCELLED_APPOINTMENT;
			case CITIZEN_BOOKING_REQUEST:
				return CITIZEN_BOOKING_REQUEST;
			case CITIZEN_REBOOKING_REQUEST:
				return CITIZEN_REBOOKING_REQUEST;
			case CANCELLED_APPOINTMENT:
				return CANCELLED_APPOINTMENT;
			case SINGLE_VISIT_DEVIATION:
				return VISIT_DEVIATION;
			case REMINDER:
				return REMINDER;
			// Housing offer outcomes, address changes and a cohabitant's death all map to HOUSING.
			case HOUSING_OFFER_ACCEPTED_BY_ANOTHER:
			case HOUSING_OFFER_WITHDRAWN:
			case ADDRESS_CHANGED_HOUSING:
			case COHABITANT_DIED_HOUSING:
				return HOUSING;
			case EARLY_IDENTIFICATION_FOLLOW_UP:
				return EARLY_IDENTIFICATION_FOLLOW_UP;
			// Failed requisitions for a citizen or for a location share one follow-up category,
			// while a rejected aid requisition gets its own.
			case FAILED_REQUISITION_FOR_CITIZEN:
			case FAILED_REQUISITION_FOR_LOCATION:
				return FAILED_REQUISITION_FOLLOW_UP;
			case AID_REQUISITION_REJECTED:
				return REJECTED_REQUISITION_FOLLOW_UP;
			// New purchase, minimum stock and purchase follow-up tasks share AID_PURCHASE.
			case AID_PURCHASE_NEW_PURCHASE:
			case AID_PURCHASE_MINIMUM_STOCK:
			case AID_PURCHASE_FOLLOW_UP:
				return AID_PURCHASE;
			case AID_REMINDER_TASK:
				return AID_REMINDER_TASK;
			case ORDER_FOLLOW_UP_REMINDER:
			case ORDER_STATUS_REMINDER:
				return ORDER_REMINDER;
			// Blocking and non-blocking invoicing errors are not told apart in the overview.
			case INVOICING_ERROR:
			case BLOCKING_INVOICING_ERROR:
				return INVOICING_ERROR;
			case DECEASED_HOUSING_VALIDATION_ERROR:
				return DECEASED_HOUSING_VALIDATION_ERROR;
			case NEW_MESSAGE_IN_CHAT:
				return NEW_MESSAGE_IN_CHAT;
			case KOMBIT_INVALID_MOUNTING_POINT:
				return KOMBIT_INVALID_MOUNTING_POINT;
			case CITIZEN_ADMITTED:
				return ADMISSION;
			case CITIZEN_DISCHARGED:
				return DISCHARGE;
			case DEADLINE:
				return DEADLINE;
			// Any model type without a case above ends here with an exception, so this method
			// never returns null.
			default:
				throw new IllegalArgumentException("Unexpected task type: " + taskType);
		}
	}
}
