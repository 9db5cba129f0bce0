/*
 * Names the seven weekdays with capitalised English codes, declared from Monday to Sunday, and
 * parses a code back through get.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Weekdays
 */
enum class WeekDaysEnum(override val code: String) : EnumCode {
    /**
     * Declaration order fixes ordinal, so MONDAY is 0 and SUNDAY is 6.
     */
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday"),
    SUNDAY("Sunday"),
    ;

    override val id: String
        get() = "weekDays-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/weekDays-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/weekDays-valueSet"

    companion object {
        /**
         * The companion sees entries unqualified; "monday" throws, and null returns null.
         */
        fun get(code: String?): WeekDaysEnum? = if (code == null) null else entries.single { it.code == code }
    }
}
