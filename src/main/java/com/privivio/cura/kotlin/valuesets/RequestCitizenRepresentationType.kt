/*
 * Enumerates citizen representation types for a request, with codes equal to their names and one
 * fixed id, system and value-set URL.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class RequestCitizenRepresentationType(override val code: String?) : EnumCode {
    SUPPORT_PERSON("SUPPORT_PERSON"),
    PARTY_REPRESENTATIVE("PARTY_REPRESENTATIVE")

    ;
    override val id: String?
        get() = "requestCitizenRepresentationType"
    override val system: String?
        get() = "http://curafhir.dk/cs/requestCitizenRepresentationType"
    override val url: String?
        get() = "http://curafhir.dk/vs/requestCitizenRepresentationType"

    companion object {
        /**
         * Declared as an operator, so callers may write
         * RequestCitizenRepresentationType["SUPPORT_PERSON"]; null returns null and an unmatched
         * code throws from single.
         */
        operator fun get(code: String?): RequestCitizenRepresentationType? {
            return code?.let { entries.single { it.code == code } }
        }
    }
}
