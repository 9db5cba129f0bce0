/*
 * Holds the ten procedure request status codes of one system as SimpleEnumCode constants, from
 * PROPOSED through ABORTED, and maps incoming code strings back to them through the companion get.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ProcedureRequestStatusEnum(override val system: String, override val code: String): SimpleEnumCode {
    PROPOSED("http://hl7.org/fhir/procedure-request-status", "proposed"),
    DRAFT("http://hl7.org/fhir/procedure-request-status", "draft"),
    REQUESTED("http://hl7.org/fhir/procedure-request-status", "requested"),
    RECEIVED("http://hl7.org/fhir/procedure-request-status", "received"),
    ACCEPTED("http://hl7.org/fhir/procedure-request-status", "accepted"),
    IN_PROGRESS("http://hl7.org/fhir/procedure-request-status", "in-progress"),
    COMPLETED("http://hl7.org/fhir/procedure-request-status", "completed"),
    SUSPENDED("http://hl7.org/fhir/procedure-request-status", "suspended"),
    REJECTED("http://hl7.org/fhir/procedure-request-status", "rejected"),
    ABORTED("http://hl7.org/fhir/procedure-request-status", "aborted");
    companion object {
        fun get(code: String?): ProcedureRequestStatusEnum? {
            // Null gives null; otherwise single scans all ten entries and needs exactly one match,
            // and hyphenated codes must match exactly, so "in-progress" gives IN_PROGRESS while
            // "in_progress" throws NoSuchElementException.
            if ( code == null) return null
            return ProcedureRequestStatusEnum.entries.single { it.code == code }
        }
    }
}
