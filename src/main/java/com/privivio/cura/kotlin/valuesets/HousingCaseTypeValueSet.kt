/*
 * Enumerates housing case types whose codes equal their entry names, so get(name) works here.
 * system and url share the id suffix, and an unknown code makes get throw.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class HousingCaseTypeValueSet(override val code: String) : EnumCode {
    RESIDENCE("RESIDENCE"),
    DAYCARE("DAYCARE"),
    RESPITECARE("RESPITECARE"),
    PERMANENT("PERMANENT"),
    ;

    override val system: String
        get() = "http://curafhir.dk/cs/" + id
    override val url: String
        get() = "http://curafhir.dk/vs/" + id
    override val id: String
        get() = "housingcasetype-valueSet"

    companion object {
        fun get(code: String?): HousingCaseTypeValueSet? =
            code?.let { entries.single { it.code == code } }
    }
}
