/*
 * Tells file attachments from link attachments by a lowercase code, and every constant shares the
 * same id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CareCommunicationAttachmentType(override val code: String): EnumCode {
    FILE("file"),
    LINK("link");

    override val id: String get() = "care-communication-attachment-type"
    override val system: String get() = "http://curafhir.dk/cs/care-communication-attachment-type"
    override val url: String get() = "http://curafhir.dk/vs/care-communication-attachment-type"

    companion object {
        /**
         * A null code comes back as null. Any code other than "file" or "link" makes single throw
         * instead of returning null.
         */
        operator fun get(code: String?): CareCommunicationAttachmentType? = if (code == null) null else entries.single { value -> value.code == code }
    }
}
