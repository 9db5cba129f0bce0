/*
 * Lists time-unit codes as constants under one system URI, and the companion get resolves a code
 * string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class UnitsOfTimeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    S("http://unitsofmeasure.org", "s"),
    MIN("http://unitsofmeasure.org", "min"),
    H("http://unitsofmeasure.org", "h"),
    D("http://unitsofmeasure.org", "d"),
    WK("http://unitsofmeasure.org", "wk"),
    MO("http://unitsofmeasure.org", "mo"),
    A("http://unitsofmeasure.org", "a");

    companion object {
        /**
         * Codes are lowercase and matched case-sensitively, so "wk" gives WK but "WK" throws
         * NoSuchElementException. Null gives null.
         */
        operator fun get(code: String?): UnitsOfTimeEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
