/*
 * Names the two hospital notification versions. system and url share the id suffix, and get
 * returns null only for null input and throws for an unknown code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class HospitalNotificationVersion(override val code: String) : EnumCode {
    XDIS("xdis"),
    FDIS("fdis"),
    ;

    override val system: String
        get() = "http://curafhir.dk/cs/" + id
    override val url: String
        get() = "http://curafhir.dk/vs/" + id

    override val id: String
        get() = "hospital-notification-version"

    companion object {
        fun get(code: String?): HospitalNotificationVersion? = code?.let { entries.single { it.code == code } }
    }
}
