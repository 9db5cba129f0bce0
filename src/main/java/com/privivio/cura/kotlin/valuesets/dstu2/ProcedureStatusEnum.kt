/*
 * Defines four procedure status codes under one system, with a companion get that resolves a code
 * string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ProcedureStatusEnum (override val system: String, override val code: String) : SimpleEnumCode {
    IN_PROGRESS("http://hl7.org/fhir/procedure-status", "in-progress"),
    ABOTED("http://hl7.org/fhir/procedure-status", "aborted"),
    COMPLETED("http://hl7.org/fhir/procedure-status", "completed"),
    ENTERED_IN_ERROR("http://hl7.org/fhir/procedure-status", "entered-in-error");

    companion object {
        fun get(code: String?): ProcedureStatusEnum? {
            // Matching uses the code, not the constant name, so get("aborted") returns ABOTED.
            if ( code == null) return null
            return ProcedureStatusEnum.entries.single { it.code == code }
        }
    }
}
