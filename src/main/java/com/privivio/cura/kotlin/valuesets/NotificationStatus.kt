/*
 * Marks a notification as new, corrected or cancelled, with codes equal to the constant names.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class NotificationStatus(override val code: String) : EnumCode {
    NEW("NEW"),
    CORRECTED("CORRECTED"),
    CANCELLED("CANCELLED");

    override val id = "notification-status"
    override val system = "http://curafhir.dk/cs/notification-status"
    override val url = "http://curafhir.dk/vs/notification-status"

    companion object {
        /**
         * Null returns null. Any string outside the three codes, including one in a different
         * case, makes single throw.
         */
        operator fun get(code: String?): NotificationStatus? {
            return if (code == null) null else entries.single { it.code.equals(code) }
        }
    }
}
