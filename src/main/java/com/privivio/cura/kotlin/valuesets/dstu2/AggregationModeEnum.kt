/*
 * Resource aggregation modes, each carrying the FHIR system and lowercase code that get matches
 * against.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AggregationModeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    CONTAINED("http://hl7.org/fhir/resource-aggregation-mode", "contained"),
    REFERENCED("http://hl7.org/fhir/resource-aggregation-mode", "referenced"),
    BUNDLED("http://hl7.org/fhir/resource-aggregation-mode", "bundled");

    companion object {
        operator fun get(code: String?): AggregationModeEnum? {
            if (code == null) return null
            // single throws NoSuchElementException when no code matches, so callers must pass a
            // known code or null.
            return entries.single { it.code == code }
        }
    }
}
