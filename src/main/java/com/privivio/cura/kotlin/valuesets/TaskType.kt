/*
 * Enumerates the kinds of work items a task can represent, binds each to the exact string stored
 * as its code, and resolves a stored code to its entry through the indexing operator. The codes
 * follow no single spelling scheme: some use underscores, some use spaces, some use both, and some
 * start with a capital letter. Lookup compares whole strings, so a caller must pass a code
 * verbatim.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class TaskType(override val code: String) : EnumCode {
    /**
     * This code joins its words with an underscore and then a space, so only that exact string
     * resolves to this entry.
     */
    CITIZEN_CANCELLED_APPOINTMENT("citizen_cancelled appointment"),
    CITIZEN_BOOKING_REQUEST("citizen_booking_request"),
    CITIZEN_REBOOKING_REQUEST("citizen_rebooking_request"),
    CANCELLED_APPOINTMENT("cancelled appointment"),
    INCOMING_COMMUNICATION("incoming communication"),
    PENDING_COMMUNICATION("pending communication"),
    FAILED_COMMUNICATION("failed communication"),
    FAILED_RECORD_ACCESS_COMMUNICATION("failed record access communication"),
    OBSERVATION_FOLLOWUP("observation followup"),
    ADMINISTRATION_NOTE_FOLLOW_UP("administration_note_follow_up"),
    CASE_WORK_FOLLOW_UP("case work follow up"),
    REQUEST_DECISION("request decision"),
    SINGLE_VISIT_DEVIATION("single visit deviation"),
    REMINDER("reminder"),
    /**
     * These housing codes are full phrases, and the first starts with a capital A while the next
     * starts in lowercase.
     */
    ADDRESS_CHANGED_HOUSING("Address changed for citizen with housing case"),
    COHABITANT_DIED_HOUSING("cohabitant died for citizen with housing case"),
    HOUSING_OFFER_ACCEPTED_BY_ANOTHER("housing offer accepted by another"),
    HOUSING_OFFER_WITHDRAWN("housing offer withdrawn"),
    EARLY_IDENTIFICATION_FOLLOW_UP("Early identification follow up"),
    FAILED_REQUISITION_FOR_CITIZEN("Failed requisition for citizen"),
    FAILED_REQUISITION_FOR_LOCATION("Failed requisition for location"),
    AID_REQUISITION_REJECTED("aid_requisition_rejected"),
    AID_ASSESSMENT("Aid assessment"),
    AID_PURCHASE_FOLLOW_UP("aid_purchase_follow_up"),
    AID_PURCHASE_NEW_PURCHASE("aid_purchase_new_purchase"),
    AID_PURCHASE_MINIMUM_STOCK("aid_purchase_minimum_stock"),
    AID_REQUISITION_WITHOUT_DELIVERY_DATE("aid_requisition_without_delivery_date"),
    AID_REMINDER_TASK("aid_reminder_task"),
    ORDER_FOLLOW_UP_REMINDER("order_follow_up_reminder"),
    ORDER_STATUS_REMINDER("order_status_reminder"),
    DIGITAL_POST_FAILED_COMMUNICATION("digital_post_failed_communication"),
    INVOICING_ERROR("invoicing_error"),
    BLOCKING_INVOICING_ERROR("blocking_invoicing_error"),
    DECEASED_HOUSING_VALIDATION_ERROR("deceased_housing_validation_error"),
    NEW_MESSAGE_IN_CHAT("new_message_in_chat"),
    INCOMING_DIGITAL_POST_CITIZEN("incoming_digital_post_citizen"),
    INCOMING_DIGITAL_POST_ORGANIZATION("incoming_digital_post_organization"),
    KOMBIT_INVALID_MOUNTING_POINT("kombit_invalid_mounting_point"),
    CITIZEN_ADMITTED("citizen_admitted"),
    CITIZEN_DISCHARGED("citizen_discharged"),
    FAILED_SMDB_SCHEMA("failed_smdb_schema"),
    FAILED_NAB_SCHEMA("failed_nab_schema"),
    DEADLINE("deadline")
    ;

    companion object {
        /**
         * TaskType["reminder"] returns REMINDER, TaskType["Reminder"] throws because no code
         * matches that case, and a null code returns null.
         */
        operator fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "taskType"
    override val system: String
        get() ="http://curafhir.dk/cs/taskType"
    override val url: String
        get() = "http://curafhir.dk/vs/taskType"
}
