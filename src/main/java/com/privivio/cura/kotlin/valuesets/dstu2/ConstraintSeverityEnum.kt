/*
 * The two constraint severities with their FHIR system and code, and a code-to-constant lookup.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ConstraintSeverityEnum(override val system: String, override val code: String) : SimpleEnumCode {
    ERROR("http://hl7.org/fhir/constraint-severity", "error"),
    WARNING("http://hl7.org/fhir/constraint-severity", "warning");

    companion object {
        operator fun get(code: String?): ConstraintSeverityEnum? {
            if (code == null) return null
            // Anything other than exactly "error" or "warning" throws NoSuchElementException.
            return entries.single { it.code == code }
        }
    }
}
