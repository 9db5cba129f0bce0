/*
 * Holds time-of-day and weekday preferences under readable codes, some of which carry an hour
 * range inside the code string itself, and resolves a code back to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class TimePreferenceValueSet(override val code: String) : EnumCode {
    MORNING("Morning"),
    EARLY_MORNING("Morning (05 - 09)"),
    LATE_MORNING("Morning (09 - 11)"),
    MIDDAY("Midday (11 - 13)"),
    AFTERNOON("Afternoon (13 - 17)"),
    EVENING("Evening (17 - 21)"),
    NIGHT("Night (21 - 05)"),
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday"),
    SUNDAY("Sunday");

    companion object {
        /**
         * get("Morning") returns MORNING, not EARLY_MORNING, because only whole-string equality
         * counts.
         */
        fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "timePreference-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/timePreference-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/timePreference-valueSet"
}
