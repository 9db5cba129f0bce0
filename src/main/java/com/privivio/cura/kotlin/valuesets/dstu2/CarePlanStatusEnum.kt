/*
 * Models care-plan statuses as SimpleEnumCode constants and maps a code string back to its
 * constant through the indexing operator.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class CarePlanStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    PROPOSED("http://hl7.org/fhir/care-plan-status", "proposed"),
    /**
     * The lookup matches on code, so "draft" resolves to PENDING and not to a constant named after
     * it.
     */
    PENDING("http://hl7.org/fhir/care-plan-status", "draft"),
    ACTIVE("http://hl7.org/fhir/care-plan-status", "active"),
    COMPLETED("http://hl7.org/fhir/care-plan-status", "completed"),
    CANCELLED("http://hl7.org/fhir/care-plan-status", "cancelled");

    companion object {
        operator fun get(code: String?): CarePlanStatusEnum? = code?.let { entries.single { it.code == code } }
    }
}
