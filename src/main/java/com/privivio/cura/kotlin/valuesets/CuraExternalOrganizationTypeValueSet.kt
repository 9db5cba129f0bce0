/*
 * Maps five kinds of external organization to enum constants that share one id, system and url.
 * The companion get operator resolves a raw code string to its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CuraExternalOrganizationTypeValueSet(override val code: String) : EnumCode {
    /**
     * Codes are capitalized and matching is exact, so "Pharmacy" resolves to PHARMACY while
     * "pharmacy" matches nothing.
     */
    PRACTITIONER("Practitioner"),
    PHARMACY("Pharmacy"),
    OTHER("Other"),
    HOSPITAL("Hospital"),
    MUNICIPALITY("Municipality");

    override val id: String
        get() = "curaExternalOrganizationType-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/curaExternalOrganizationType-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/curaExternalOrganizationType-valueSet"

    companion object {
        /**
         * A null code yields null. A code with no entry throws NoSuchElementException from single.
         */
        operator fun get(code: String?): CuraExternalOrganizationTypeValueSet? {
            return code?.run {
                entries.single { it.code == code }
            }
        }
    }
}
