/*
 * Enumerates whether an outgoing message was sent or failed as EnumCode entries, and get resolves
 * a lowercase code string.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class OutgoingMessageStatusValueSet(override val code: String) : EnumCode
{
    SENT("sent"),
    FAILED("failed");

    override val id: String get() = "outgoingMessageStatus-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/outgoingMessageStatus-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/outgoingMessageStatus-valueSet"

    companion object
    {
        fun get(code: String?): OutgoingMessageStatusValueSet?
        {
            if (code == null) return null
            // Only "sent" and "failed" match; any other non-null code throws rather than yielding
            // null.
            return OutgoingMessageStatusValueSet.entries.single { it.code == code }
        }
    }
}
