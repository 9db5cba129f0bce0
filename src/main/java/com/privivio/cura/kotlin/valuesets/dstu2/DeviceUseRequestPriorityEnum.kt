/*
 * Holds device use request priorities as enum constants that share one system URI and differ only
 * in code, and get turns code text back into a constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DeviceUseRequestPriorityEnum(override val system: String, override val code: String) : SimpleEnumCode {
    ROUTINE("http://hl7.org/fhir/device-use-request-priority", "routine"),
    URGENT("http://hl7.org/fhir/device-use-request-priority", "urgent"),
    STAT("http://hl7.org/fhir/device-use-request-priority", "stat"),
    ASAP("http://hl7.org/fhir/device-use-request-priority", "asap");

    companion object {
        /**
         * Matching uses String equality and is case-sensitive, so "stat" returns STAT while "STAT"
         * throws.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
