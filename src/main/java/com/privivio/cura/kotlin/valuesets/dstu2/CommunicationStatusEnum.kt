/*
 * Models communication statuses as SimpleEnumCode constants, with an indexing lookup from code to
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class CommunicationStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    IN_PROGRESS("http://hl7.org/fhir/communication-status", "in-progress"),
    COMPLETED("http://hl7.org/fhir/communication-status", "completed"),
    SUSPENDED("http://hl7.org/fhir/communication-status", "suspended"),
    REJECTED("http://hl7.org/fhir/communication-status", "rejected"),
    FAILED("http://hl7.org/fhir/communication-status", "failed");

    companion object {
        /**
         * Null returns null. Each code is distinct, so single finds at most one match, and a code
         * missing from the list throws.
         */
        operator fun get(code: String?): CommunicationStatusEnum? = code?.let { entries.single { it.code == code } }
    }
}
