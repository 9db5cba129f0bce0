/*
 * Says which house numbers are covered: all, even or odd. Codes equal the entry names, system and
 * url share the id suffix, and get throws on an unknown code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class HouseNumberDistributionValueSet(override val code: String) : EnumCode {
    ALL("ALL"),
    EVEN("EVEN"),
    ODD("ODD"),
    ;

    override val system: String
        get() = "http://curafhir.dk/cs/" + id
    override val url: String
        get() = "http://curafhir.dk/vs/" + id
    override val id: String
        get() = "houseNumberDistribution-valueSet"

    companion object {
        fun get(code: String?): HouseNumberDistributionValueSet? =
            code?.let { entries.single { it.code == code } }
    }
}
