/*
 * Lists the kinds of simple text communication request as lowercase EnumCode constants, with a
 * lookup from a raw code and the same id, system and url for every constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class GenericSimpleTextCommunicationRequestType(override val code: String): EnumCode {
    REMINDER("reminder"),
    SECOND_REMINDER("second_reminder"),
    MODIFICATION("modification"),
    CANCELLATION("cancellation"),
    NOTIFICATION("notification");

    companion object {
        /**
         * Null gives null. An unlisted or differently cased code, such as "REMINDER", makes single
         * throw NoSuchElementException.
         */
        fun get(code: String?): GenericSimpleTextCommunicationRequestType? {
            return code?.let { entries.single { it.code == code } }
        }
    }

    override val id: String
        get() = "generic-simple-text-communication-request-type"
    override val system: String
        get() = "http://curafhir.dk/cs/generic-simple-text-communication-request-type"
    override val url: String
        get() = "http://curafhir.dk/vs/generic-simple-text-communication-request-type"


}
