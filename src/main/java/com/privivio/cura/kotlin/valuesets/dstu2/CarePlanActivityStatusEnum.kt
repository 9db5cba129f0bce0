/*
 * Models care-plan activity statuses as enum constants carrying a system URI and a code for
 * SimpleEnumCode, and resolves a code string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class CarePlanActivityStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    NOT_STARTED("http://hl7.org/fhir/care-plan-activity-status", "not-started"),
    SCHEDULED("http://hl7.org/fhir/care-plan-activity-status", "scheduled"),
    IN_PROGRESS("http://hl7.org/fhir/care-plan-activity-status", "in-progress"),
    ON_HOLD("http://hl7.org/fhir/care-plan-activity-status", "on-hold"),
    COMPLETED("http://hl7.org/fhir/care-plan-activity-status", "completed"),
    CANCELLED("http://hl7.org/fhir/care-plan-activity-status", "cancelled");

    companion object {
        /**
         * This is not an operator, so callers write get(...) explicitly. Null returns null, and a
         * code that matches no constant, such as "Scheduled" with a capital letter, makes single
         * throw.
         */
        fun get(code: String?): CarePlanActivityStatusEnum? = code?.let { entries.single { it.code == code } }
    }
}
