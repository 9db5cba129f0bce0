/*
 * Enumerates the encounter-location status codes under one system URI. The companion get resolves
 * a code string back to its constant and passes a null input through as null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class EncounterLocationStatusEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    PLANNED("http://hl7.org/fhir/encounter-location-status", "planned"),

    ACTIVE("http://hl7.org/fhir/encounter-location-status", "active"),

    RESERVED("http://hl7.org/fhir/encounter-location-status", "reserved"),

    COMPLETED("http://hl7.org/fhir/encounter-location-status", "completed");

    companion object {
        fun get(code: kotlin.String?): EncounterLocationStatusEnum? =
            if (code == null) {
                null
            } else {
                // Throws NoSuchElementException when no constant has the code, for example
                // "cancelled", which this set lacks.
                EncounterLocationStatusEnum.entries.single { s -> s.code == code }
            }
    }
}
