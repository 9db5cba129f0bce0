/*
 * Lists encounter state codes under one system URI, each constant supplying the system and code
 * that SimpleEnumCode asks for. The companion get maps a code string back to its constant and
 * returns null for null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class EncounterStateEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    PLANNED("http://hl7.org/fhir/encounter-state", "planned"),

    ARRIVED("http://hl7.org/fhir/encounter-state", "arrived"),

    IN_PROGRESS("http://hl7.org/fhir/encounter-state", "in-progress"),

    /**
     * The code is "onleave" with no hyphen, unlike "in-progress" above, so get("onleave") returns
     * ON_LEAVE while get("on-leave") throws.
     */
    ON_LEAVE("http://hl7.org/fhir/encounter-state", "onleave"),

    FINISHED("http://hl7.org/fhir/encounter-state", "finished"),

    CANCELLED("http://hl7.org/fhir/encounter-state", "cancelled");

    companion object {
        fun get(code: kotlin.String?): EncounterStateEnum? =
            if (code == null) {
                null
            } else {
                EncounterStateEnum.entries.single { s -> s.code == code }
            }
    }
}
