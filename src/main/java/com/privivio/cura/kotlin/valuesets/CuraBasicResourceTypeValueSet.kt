/*
 * Lists three task profile types whose codes are full profile URLs, all sharing one id, system and
 * url. A companion lookup maps a code to its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CuraBasicResourceTypeValueSet(override val code: String) : EnumCode {
    SIMPLE_TASK("http://curafhir.dk/p/CuraSimpleTask"),
    REQUEST_TASK("http://curafhir.dk/p/CuraRequestTask"),
    CARE_HOME_TASK("http://curafhir.dk/p/CuraCareHomeTask");

    override val id: String
        get() = "cura-basic-resource-type"

    override val system: String
        get() = "http://curafhir.dk/cs/cura-basic-resource-type"

    override val url: String
        get() = "http://curafhir.dk/vs/cura-basic-resource-type"

    companion object {
        /**
         * Null gives null. A short form such as "CuraSimpleTask" matches no entry, so single
         * throws.
         */
        operator fun get(code: String?): CuraBasicResourceTypeValueSet? {
            return code?.run {
                entries.single { it.code == code }
            }
        }
    }
}
