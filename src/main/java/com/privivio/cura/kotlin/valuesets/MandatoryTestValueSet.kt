/*
 * Three test values coded as capitalised words under the mandatory value set.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class MandatoryTestValueSet(override val code: String) : EnumCode {
    MANDATORY_VALUE("Mandatory"),
    OPTIONAL_VALUE("Optional"),
    /**
     * The code is "Special", not the constant name, so get("Special") returns this constant while
     * get("SPECIAL_CASE_VALUE") throws.
     */
    SPECIAL_CASE_VALUE("Special"),
    ;
    override val id: String
        get() = "mandatory-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/mandatory-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/mandatory-valueSet"

    public companion object {
        public fun get(code: String?): MandatoryTestValueSet? {
            if (code == null) { return null }
            return entries.single { it.code == code }
        }
    }
}
