/*
 * Enumerates repeat units as capitalised codes, sharing a fixed id, system and value-set URL, with
 * a lookup from code to entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class RepeatUnitEnum(override val code: String?) : EnumCode {

    DAY("Day"),
    WEEK("Week"),
    MONTH("Month")

    ;
    override val id: String?
        get() = "repeatUnitEnum-valueSet"
    override val system: String?
        get() = "http://curafhir.dk/cs/repeatUnitEnum-valueSet"
    override val url: String?
        get() = "http://curafhir.dk/vs/repeatUnitEnum-valueSet"


    companion object {

        fun get(code: String?): RepeatUnitEnum? {
            // Exact match only: "Week" returns WEEK, but "week" or "WEEK" throws; null returns
            // null.
            return code?.let { entries.single { it.code == code } }
        }

    }
}
