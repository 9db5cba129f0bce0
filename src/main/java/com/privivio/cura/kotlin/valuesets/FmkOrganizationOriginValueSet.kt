/*
 * Defines the three organization origin codes as EnumCode constants, with a lookup from a raw code
 * string and the same id, system and url for every constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class FmkOrganizationOriginValueSet(override val code: String): EnumCode {
    MUNICIPALITY("MUNICIPALITY"),
    OWN_ORGANIZATION("OWN_ORGANIZATION"),
    EXTERNAL_ORGANIZATION("EXTERNAL_ORGANIZATION");

    companion object {
        /**
         * A null code gives null, but a non-null code that matches no constant makes single throw
         * NoSuchElementException instead of returning null.
         */
        fun get(code: String?): FmkOrganizationOriginValueSet? {
            return code?.let { entries.single { it.code == code } }
        }
    }

    override val id: String
        get() = "fmk-organization-origin-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/fmk-organization-origin-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/fmk-organization-origin-valueSet"
}
