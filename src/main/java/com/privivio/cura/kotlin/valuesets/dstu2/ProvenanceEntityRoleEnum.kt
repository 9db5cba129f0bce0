/*
 * Pairs each provenance entity role code with its code system, and turns a code string back into
 * its constant through the companion's indexed get.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ProvenanceEntityRoleEnum(override val system: String, override val code: String) :
    SimpleEnumCode {
    DERIVATION("http://hl7.org/fhir/provenance-entity-role", "derivation"),
    REVISION("http://hl7.org/fhir/provenance-entity-role", "revision"),
    QUOTATION("http://hl7.org/fhir/provenance-entity-role", "quotation"),
    SOURCE("http://hl7.org/fhir/provenance-entity-role", "source");

    companion object {
        /**
         * Null in, null out; an unmatched code such as "Source" makes single throw, since matching
         * is exact and case-sensitive.
         */
        operator fun get(code: String?) = when (code) {
            null -> null
            else -> entries.single { it.code == code }
        }
    }
}
