/*
 * Maps consent status codes to enum constants that share one id, system and url. The companion get
 * operator resolves raw strings back to constants.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ConsentStatusValueSet(override val code: String) : EnumCode {
    ACTIVE("active"),
    DELETED("deleted"),
    REJECTED("rejected");

    override val id: String
        get() = "consentStatus-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/consentStatus-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/consentStatus-valueSet"

    companion object {
        /**
         * ConsentStatusValueSet["deleted"] gives DELETED and null gives null. An unknown string
         * throws from single rather than returning null.
         */
        operator fun get(code: String?): ConsentStatusValueSet? {
            return code?.run {
                entries.single { it.code == code }
            }
        }
    }
}
