/*
 * Units an activity rate can be expressed in, from Item to Year, with lookup by code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Value set for Activity Rate Unit
 */
enum class ActivityRateUnitEnum(override val code: String) : EnumCode {
    ITEM("Item"),
    HOUR("Hour"),
    DAY("Day"),
    MONTH("Month"),
    YEAR("Year");
    
    override val id = "activityRateUnit-valueSet"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Returns null only for null input; an unknown unit like "Week" throws.
         */
        fun get(code: String?) = code?.let { entries.single { it.code == code } }
    }
}
