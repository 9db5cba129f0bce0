/*
 * Models claim types as SimpleEnumCode constants that share one system URI, with a code-string
 * lookup.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ClaimTypeEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    INSTITUTIONAL("http://hl7.org/fhir/claim-type-link", "institutional"),
    ORAL_HEALTH("http://hl7.org/fhir/claim-type-link", "oral"),
    PHARMACY("http://hl7.org/fhir/claim-type-link", "pharmacy"),
    PROFESSIONAL("http://hl7.org/fhir/claim-type-link", "professional"),
    VISION("http://hl7.org/fhir/claim-type-link", "vision");

    companion object {
        /**
         * Only code is compared, never system. "oral" returns ORAL_HEALTH, null returns null, and
         * an unlisted code throws.
         */
        fun get(code: String?): ClaimTypeEnum? = code?.let { entries.single { it.code == code } }
    }
}
