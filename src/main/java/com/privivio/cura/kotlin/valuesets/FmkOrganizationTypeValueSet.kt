/*
 * Defines three organization type codes as EnumCode constants whose code equals the constant name,
 * with a lookup from a raw code and the same id, system and url for every constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class FmkOrganizationTypeValueSet(override val code: String): EnumCode {
    INDLAGT("INDLAGT"),
    VISITERET_TIL_HJEMMESYGEPLEJEN("VISITERET_TIL_HJEMMESYGEPLEJEN"),
    ANDEN_TYPE("ANDEN_TYPE");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "indlagt" throws NoSuchElementException, while
         * a null code returns null.
         */
        fun get(code: String?): FmkOrganizationTypeValueSet? {
            return code?.let { entries.single { it.code == code } }
        }
    }

    override val id: String
        get() = "fmk-organization-type-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/fmk-organization-type-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/fmk-organization-type-valueSet"
}
