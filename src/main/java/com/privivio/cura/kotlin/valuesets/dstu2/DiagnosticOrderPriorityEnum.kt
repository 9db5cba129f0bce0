/*
 * Holds diagnostic order priorities as constants. Their four codes match the device use request
 * priorities, but each constant carries its own system URI.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DiagnosticOrderPriorityEnum(override val system: String, override val code: String) : SimpleEnumCode {
    ROUTINE("http://hl7.org/fhir/diagnostic-order-priority", "routine"),
    URGENT("http://hl7.org/fhir/diagnostic-order-priority", "urgent"),
    STAT("http://hl7.org/fhir/diagnostic-order-priority", "stat"),
    ASAP("http://hl7.org/fhir/diagnostic-order-priority", "asap");

    companion object {
        /**
         * An empty string matches no code, so single throws instead of returning null.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
