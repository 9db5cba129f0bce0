/*
 * Maps the encounter-class value set to enum constants, each pairing the one shared system URI
 * with its code string to fill the system and code members of SimpleEnumCode. The companion get
 * turns a parsed code string back into its constant and returns null only when the input is null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class EncounterClassEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    INPATIENT("http://hl7.org/fhir/encounter-class", "inpatient"),

    OUTPATIENT("http://hl7.org/fhir/encounter-class", "outpatient"),

    AMBULATORY("http://hl7.org/fhir/encounter-class", "ambulatory"),

    EMERGENCY("http://hl7.org/fhir/encounter-class", "emergency"),

    HOME("http://hl7.org/fhir/encounter-class", "home"),

    FIELD("http://hl7.org/fhir/encounter-class", "field"),

    DAYTIME("http://hl7.org/fhir/encounter-class", "daytime"),

    VIRTUAL("http://hl7.org/fhir/encounter-class", "virtual"),

    OTHER("http://hl7.org/fhir/encounter-class", "other");

    companion object {
        fun get(code: kotlin.String?): EncounterClassEnum? =
            if (code == null) {
                null
            } else {
                // single scans every entry and compares exactly, case included, so an unknown code
                // such as "Inpatient" throws NoSuchElementException instead of returning null.
                EncounterClassEnum.entries.single { s -> s.code == code }
            }
    }
}
