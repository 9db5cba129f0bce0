/*
 * Lists communication request destinations whose codes are numeric strings, with system and url
 * built from id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CommunicationRequestDestinationValueSet(override val code: String) : EnumCode {
    E_BOX("1"),
    PRINT("2"),
    DIGITAL_POST("5");


    override val id: String get() = "communicationRequestDestination-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/$id"
    override val url: String get() = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * It takes the string form, so "5" gives DIGITAL_POST, and an unlisted code such as "3"
         * throws.
         */
        fun get(code: String?): CommunicationRequestDestinationValueSet? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
