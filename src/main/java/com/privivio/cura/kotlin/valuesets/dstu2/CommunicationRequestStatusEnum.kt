/*
 * Models the ten communication-request statuses as SimpleEnumCode constants, each pairing the
 * shared system URI with its code, and looks constants up by code.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class CommunicationRequestStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    PROPOSED("http://hl7.org/fhir/communication-request-status", "proposed"),
    PLANNED("http://hl7.org/fhir/communication-request-status", "planned"),
    REQUESTED("http://hl7.org/fhir/communication-request-status", "requested"),
    RECEIVED("http://hl7.org/fhir/communication-request-status", "received"),
    ACCEPTED("http://hl7.org/fhir/communication-request-status", "accepted"),
    IN_PROGRESS("http://hl7.org/fhir/communication-request-status", "in-progress"),
    COMPLETED("http://hl7.org/fhir/communication-request-status", "completed"),
    SUSPENDED("http://hl7.org/fhir/communication-request-status", "suspended"),
    REJECTED("http://hl7.org/fhir/communication-request-status", "rejected"),
    FAILED("http://hl7.org/fhir/communication-request-status", "failed");

    companion object {
        /**
         * Because this is an operator, it supports CommunicationRequestStatusEnum["in-progress"],
         * which scans entries and returns IN_PROGRESS. Comparison is exact, so "In-Progress"
         * throws from single, while null input short-circuits to null through the safe call.
         */
        operator fun get(code: String?): CommunicationRequestStatusEnum? = code?.let { entries.single { it.code == code } }
    }
}
