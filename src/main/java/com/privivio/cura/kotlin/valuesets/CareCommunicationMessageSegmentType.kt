/*
 * Marks the direction of a message segment with coded constants that share one identity. The
 * multi-word code keeps its underscore, so INTERNALLY_FORWARDED carries "internally_forwarded".
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CareCommunicationMessageSegmentType(override val code: String): EnumCode {
    INCOMING("incoming"),
    OUTGOING("outgoing"),
    FORWARDED("forwarded"),
    INTERNALLY_FORWARDED("internally_forwarded");

    override val id: String get() = "care-communication-message-segment-type"
    override val system: String get() = "http://curafhir.dk/cs/care-communication-message-segment-type"
    override val url: String get() = "http://curafhir.dk/vs/care-communication-message-segment-type"

    companion object {
        /**
         * Null returns null. Each code is unique among the four, so single finds at most one match
         * and throws only when the code is absent, for example "internal".
         */
        operator fun get(code: String?): CareCommunicationMessageSegmentType? = if (code == null) null else entries.single { value ->
            value.code == code
        }
    }
}
