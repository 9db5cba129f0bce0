/*
 * Draft, active and retired statuses with their FHIR system and code; get resolves a code string
 * back to one of them.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ConformanceResourceStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    DRAFT("http://hl7.org/fhir/conformance-resource-status", "draft"),
    ACTIVE("http://hl7.org/fhir/conformance-resource-status", "active"),
    RETIRED("http://hl7.org/fhir/conformance-resource-status", "retired");

    companion object {
        operator fun get(code: String?): ConformanceResourceStatusEnum? {
            if (code == null) return null
            // No match, for example "Retired", throws instead of returning null.
            return entries.single { it.code == code }
        }
    }
}
