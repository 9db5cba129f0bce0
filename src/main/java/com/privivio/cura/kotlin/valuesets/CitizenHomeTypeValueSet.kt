/*
 * Lists citizen home types whose codes equal their constant names, with system and url derived
 * from id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CitizenHomeTypeValueSet(override val code: String): EnumCode {
    OWN_HOME("OWN_HOME"),
    NURSING_HOME("NURSING_HOME"),
    SENIOR_HOUSING("SENIOR_HOUSING");

    override val id: String get() = "citizen-home-type-valueset"
    override val system: String get() = "http://curafhir.dk/cs/$id"
    override val url: String get() = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * The codes are upper-case names, so "own_home" fails the exact match and throws.
         */
        fun get(code: String?): CitizenHomeTypeValueSet? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
