/*
 * Holds diagnostic report statuses as constants pairing a shared system URI with each code. The
 * companion get turns received code text into the matching constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DiagnosticReportStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    REGISTERED("http://hl7.org/fhir/diagnostic-report-status", "registered"),
    PARTIAL("http://hl7.org/fhir/diagnostic-report-status", "partial"),
    FINAL("http://hl7.org/fhir/diagnostic-report-status", "final"),
    CORRECTED("http://hl7.org/fhir/diagnostic-report-status", "corrected"),
    APPENDED("http://hl7.org/fhir/diagnostic-report-status", "appended"),
    CANCELLED("http://hl7.org/fhir/diagnostic-report-status", "cancelled"),
    ENTERED_IN_ERROR("http://hl7.org/fhir/diagnostic-report-status", "entered-in-error");

    companion object {
        /**
         * A listed code such as "entered-in-error" maps to ENTERED_IN_ERROR, and null maps to
         * null. Any other string, including one with surrounding spaces, makes single throw.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
