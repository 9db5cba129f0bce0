/*
 * Defines two priority levels, each tied to a lowercase code under a shared system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CareCommunicationPriority(override val code: String): EnumCode {
    NORMAL("normal"),
    HIGH("high");

    override val id: String get() = "care-communication-priority"
    override val system: String get() = "http://curafhir.dk/cs/care-communication-priority"
    override val url: String get() = "http://curafhir.dk/vs/care-communication-priority"

    companion object {
        /**
         * Returns null for null. "high" gives HIGH, while any other text, such as "urgent", makes
         * single throw.
         */
        operator fun get(code: String?): CareCommunicationPriority? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
