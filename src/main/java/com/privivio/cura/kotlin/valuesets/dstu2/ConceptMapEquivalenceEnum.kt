/*
 * Concept map equivalence values as constants that carry the FHIR system and code; get maps a code
 * string back to its constant and returns null for null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ConceptMapEquivalenceEnum(override val system: String, override val code: String) : SimpleEnumCode {
    /**
     * Each constant's code is its name in lower case, so get("equivalent") returns EQUIVALENT.
     */
    EQUIVALENT("http://hl7.org/fhir/concept-map-equivalence", "equivalent"),
    EQUAL("http://hl7.org/fhir/concept-map-equivalence", "equal"),
    WIDER("http://hl7.org/fhir/concept-map-equivalence", "wider"),
    SUBSUMES("http://hl7.org/fhir/concept-map-equivalence", "subsumes"),
    NARROWER("http://hl7.org/fhir/concept-map-equivalence", "narrower"),
    SPECIALIZES("http://hl7.org/fhir/concept-map-equivalence", "specializes"),
    INEXACT("http://hl7.org/fhir/concept-map-equivalence", "inexact"),
    UNMATCHED("http://hl7.org/fhir/concept-map-equivalence", "unmatched"),
    DISJOINT("http://hl7.org/fhir/concept-map-equivalence", "disjoint");

    companion object {
        operator fun get(code: String?): ConceptMapEquivalenceEnum? {
            if (code == null) return null
            // An unmatched string such as "Equal" throws instead of returning null.
            return entries.single { it.code == code }
        }
    }
}
