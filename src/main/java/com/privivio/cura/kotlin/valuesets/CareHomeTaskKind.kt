/*
 * Lists care-home task kind codes under EnumCode, and derives system and url from one shared id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CareHomeTaskKind(override val code: String) : EnumCode {
    CARE_HOME("carehome"),
    ACUTE("acute"),
    EXTRA("extra");

    override val id: String get() = "careHomeTaskKind"
    override val system: String get() = "http://curafhir.dk/cs/$id"
    override val url: String get() = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * Null gives null, but a code that matches no constant makes single throw instead of
         * returning null.
         */
        fun get(code: String?): CareHomeTaskKind? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
