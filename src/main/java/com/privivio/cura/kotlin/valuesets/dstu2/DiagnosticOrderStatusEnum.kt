/*
 * Holds diagnostic order statuses as constants pairing one system URI with each code. Incoming
 * code text is resolved to a constant through get, which returns null when no code is given.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DiagnosticOrderStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PROPOSED("http://hl7.org/fhir/diagnostic-order-status", "proposed"),
    DRAFT("http://hl7.org/fhir/diagnostic-order-status", "draft"),
    PLANNED("http://hl7.org/fhir/diagnostic-order-status", "planned"),
    REQUESTED("http://hl7.org/fhir/diagnostic-order-status", "requested"),
    RECEIVED("http://hl7.org/fhir/diagnostic-order-status", "received"),
    ACCEPTED("http://hl7.org/fhir/diagnostic-order-status", "accepted"),
    IN_PROGRESS("http://hl7.org/fhir/diagnostic-order-status", "in-progress"),
    REVIEW("http://hl7.org/fhir/diagnostic-order-status", "review"),
    COMPLETED("http://hl7.org/fhir/diagnostic-order-status", "completed"),
    CANCELLED("http://hl7.org/fhir/diagnostic-order-status", "cancelled"),
    SUSPENDED("http://hl7.org/fhir/diagnostic-order-status", "suspended"),
    REJECTED("http://hl7.org/fhir/diagnostic-order-status", "rejected"),
    FAILED("http://hl7.org/fhir/diagnostic-order-status", "failed"),
    /**
     * The lone semicolon after the trailing comma ends the constant list so the companion object
     * can follow.
     */
    ;

    companion object {
        /**
         * Null input gives null, and otherwise the one constant whose code equals the text, so
         * "review" gives REVIEW. Unknown or differently cased text throws from single.
         */
        fun get(code: String?): DiagnosticOrderStatusEnum? =
            code?.let { entries.single { code == it.code } }
    }

}
