/*
 * Weekdays as constants with the days-of-week system and a three-letter code; get turns such a
 * code back into a day.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DaysOfWeekEnum(override val system: String, override val code: String) : SimpleEnumCode {
    /**
     * Codes are abbreviations, so get("mon") gives MONDAY while get("monday") throws.
     */
    MONDAY("http://hl7.org/fhir/days-of-week", "mon"),
    TUESDAY("http://hl7.org/fhir/days-of-week", "tue"),
    WEDNESDAY("http://hl7.org/fhir/days-of-week", "wed"),
    THURSDAY("http://hl7.org/fhir/days-of-week", "thu"),
    FRIDAY("http://hl7.org/fhir/days-of-week", "fri"),
    SATURDAY("http://hl7.org/fhir/days-of-week", "sat"),
    SUNDAY("http://hl7.org/fhir/days-of-week", "sun");

    companion object {
        operator fun get(code: String?): DaysOfWeekEnum? {
            if (code == null) return null
            // Null passes through as null.
            return entries.single { it.code == code }
        }
    }
}
