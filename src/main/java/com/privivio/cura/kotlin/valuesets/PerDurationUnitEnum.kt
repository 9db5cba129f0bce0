package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class PerDurationUnitEnum(override val code: String) : EnumCode
{
    // Codes are capitalised words such as "Day", so matching is case-sensitive against these exact
    // strings.
    EVENT("Event"),
    TOTAL("Total"),
    DAY("Day"),
    WEEK("Week"),
    MONTH("Month"),
    YEAR("Year");

    override val id: String get() = "perDurationUnit-valueSet"
    override val system: String get() = "http://valuesets.example/cs/perDurationUnit-valueSet"
    override val url: String get() = "http://valuesets.example/vs/perDurationUnit-valueSet"

    companion object
    {
        operator fun get(code: String?): PerDurationUnitEnum?
        {
            if (code == null) return null
            // A null code returns null. Any other code that matches no entry, such as "day",
            // throws from single.
            return PerDurationUnitEnum.entries.single { it.code == code }
        }
    }
}
