/*
 * Classifies housing owners using Danish codes that differ from the entry names. system and url
 * share the id suffix.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class HousingOwnerTypeValueSet(override val code: String) : EnumCode {
    /**
     * get takes the stored code, so get("Kommunal") returns MUNICIPAL while get("MUNICIPAL")
     * throws.
     */
    MUNICIPAL("Kommunal"),
    REGIONAL("Regional"),
    INDEPENDENT("Selvejende"),
    PRIVATE("Privat"),
    ;

    override val system: String
        get() = "http://curafhir.dk/cs/" + id
    override val url: String
        get() = "http://curafhir.dk/vs/" + id
    override val id: String
        get() = "housing-owner-type-valueSet"

    companion object {
        fun get(code: String?): HousingOwnerTypeValueSet? =
            code?.let { entries.single { it.code == code } }
    }
}
