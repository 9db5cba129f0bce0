/*
 * Condition verification statuses with their FHIR system and code, and a lookup from code string
 * to constant that returns null for null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ConditionVerificationStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PROVISIONAL("http://hl7.org/fhir/condition-ver-status", "provisional"),
    DIFFERENTIAL("http://hl7.org/fhir/condition-ver-status", "differential"),
    CONFIRMED("http://hl7.org/fhir/condition-ver-status", "confirmed"),
    REFUTED("http://hl7.org/fhir/condition-ver-status", "refuted"),
    /**
     * Looked up by the hyphenated code "entered-in-error", not by the constant name.
     */
    ENTERED_IN_ERROR("http://hl7.org/fhir/condition-ver-status", "entered-in-error"),
    UNKNOWN("http://hl7.org/fhir/condition-ver-status", "unknown");

    companion object {
        operator fun get(code: String?): ConditionVerificationStatusEnum? {
            if (code == null) return null
            // Throws for any code not listed above.
            return entries.single { it.code == code }
        }
    }
}
