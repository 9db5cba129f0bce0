/*
 * Models the four composition attestation modes as SimpleEnumCode constants, with a lookup from a
 * code string.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class CompositionAttestationModeEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    PERSONAL("http://hl7.org/fhir/composition-attestation-mode", "personal"),
    PROFESSIONAL("http://hl7.org/fhir/composition-attestation-mode", "professional"),
    LEGAL("http://hl7.org/fhir/composition-attestation-mode", "legal"),
    OFFICIAL("http://hl7.org/fhir/composition-attestation-mode", "official");

    companion object {
        /**
         * This is a plain function and not an operator, so the index syntax is unavailable. Null
         * gives null and an unknown mode throws.
         */
        fun get(code: String?): CompositionAttestationModeEnum? = code?.let { entries.single { it.code == code } }
    }
}
