/*
 * Classifies modification messages as a modification, a cancellation or one of two reminder
 * levels, and shares one id, system and url through EnumCode.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ModificationMessageType(override val code: String) : EnumCode {
    REMINDER("reminder"),
    SECOND_REMINDER("second_reminder"),
    MODIFICATION("modification"),
    CANCELLATION("cancellation");

    override val id = "modification-message-type"
    override val system = "http://curafhir.dk/cs/modification-message-type"
    override val url = "http://curafhir.dk/vs/modification-message-type"

    companion object {
        /**
         * Null returns null and "second_reminder" returns SECOND_REMINDER. An unlisted code makes
         * single throw instead of returning null.
         */
        operator fun get(code: String?): ModificationMessageType? {
            return if (code == null) null else entries.single { it.code.equals(code) }
        }
    }
}
