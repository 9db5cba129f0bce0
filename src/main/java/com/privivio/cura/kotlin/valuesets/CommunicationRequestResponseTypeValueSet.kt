/*
 * Lists communication request response types keyed by numeric string codes under EnumCode, with
 * system and url derived from id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CommunicationRequestResponseTypeValueSet(override val code: String) : EnumCode {
    NO_ANSWER_BUT_WITH_THE_WRONG_CODE("0"),
    NO_ANSWER("1"),
    DEFAULT_DKAL_ANSWERS("2"),
    USER_CHOICE_OF_ANSWERS("3");


    override val id: String get() = "communicationRequestResponseType-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/$id"
    override val url: String get() = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Null gives null and "2" gives DEFAULT_DKAL_ANSWERS; any code other than "0" to "3",
         * including " 2", throws from single.
         */
        fun get(code: String?): CommunicationRequestResponseTypeValueSet? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
