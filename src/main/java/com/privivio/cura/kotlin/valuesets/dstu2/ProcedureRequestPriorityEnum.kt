/*
 * Lists four procedure request priority codes under one system, each constant carrying its system
 * and code for SimpleEnumCode users.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ProcedureRequestPriorityEnum(override val system: String, override val code: String): SimpleEnumCode {
    ROUTINE("http://hl7.org/fhir/procedure-request-priority","routine"),
    URGENT("http://hl7.org/fhir/procedure-request-priority","urgent"),
    STAT("http://hl7.org/fhir/procedure-request-priority","stat"),
    ASAP("http://hl7.org/fhir/procedure-request-priority","asap");
    companion object {
        fun get(code: String?): ProcedureRequestPriorityEnum? {
            // Null input short-circuits to null; "stat" resolves to STAT, and any unknown code
            // makes single throw.
            if ( code == null) return null
            return ProcedureRequestPriorityEnum.entries.single { it.code == code }
        }
    }
}
