/*
 * Lists communication channel codes under EnumCode; system and url are both built from the shared
 * id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CommunicationChannelValueSet(override val code: String) : EnumCode {
    DIGITAL_POST("digitalPost"),
    NAB("nab"),
    SMDB("smdb"),
    CONCERN("concern");


    override val id: String get() = "communication-channel-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/$id"
    override val url: String get() = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * It matches the camel-case code, so "digitalPost" finds DIGITAL_POST and "digitalpost"
         * throws.
         */
        fun get(code: String?): CommunicationChannelValueSet? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }


}
