/*
 * Observation statuses with their FHIR system and code, and a lookup that turns a code string into
 * its constant, null into null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ObservationStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    REGISTERED("http://hl7.org/fhir/observation-status", "registered"),
    PRELIMINARY("http://hl7.org/fhir/observation-status", "preliminary"),
    FINAL("http://hl7.org/fhir/observation-status", "final"),
    AMENDED("http://hl7.org/fhir/observation-status", "amended"),
    CANCELLED("http://hl7.org/fhir/observation-status", "cancelled"),
    ENTERED_IN_ERROR("http://hl7.org/fhir/observation-status", "entered-in-error"),
    /**
     * UNKNOWN_STATUS answers to the code "unknown", so look it up by that string.
     */
    UNKNOWN_STATUS("http://hl7.org/fhir/observation-status", "unknown");

    companion object {
        operator fun get(code: String?): ObservationStatusEnum? {
            if (code == null) return null
            // Unlisted codes throw.
            return entries.single { it.code == code }
        }
    }
}
