/*
 * Classifies a communication as new, a reply or forwarded, each by a lowercase code. Its
 * "forwarded" code also appears in the segment-type set, but the two sets sit under different
 * systems.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CareCommunicationType(override val code: String) : EnumCode {
    NEW("new"),
    REPLY("reply"),
    FORWARDED("forwarded");

    override val id: String get() = "care-communication-type"
    override val system: String get() = "http://curafhir.dk/cs/care-communication-type"
    override val url: String get() = "http://curafhir.dk/vs/care-communication-type"

    companion object {
        /**
         * Null yields null, and an unmatched code makes single throw, so callers must pass a known
         * code.
         */
        operator fun get(code: String?): CareCommunicationType? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
