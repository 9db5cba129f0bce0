/*
 * Lists communication reason codes under EnumCode, with system and url derived from id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CommunicationReasonValueSet(override val code: String) : EnumCode {
    GENERAL("general"),
    USE_OF_FORCE("use of force"),
    REQUEST_ORDER("request order"),
    NAB("NAB"),
    SMDB("SMDB");


    override val id: String get() = "communication-reason-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/$id"
    override val url: String get() = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Codes mix spaces and capitals and must match exactly: "use of force" works, while
         * "use_of_force" or "nab" throws; null returns null.
         */
        fun get(code: String?): CommunicationReasonValueSet? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
