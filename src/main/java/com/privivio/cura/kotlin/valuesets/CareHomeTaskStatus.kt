/*
 * Lists care-home task status codes under EnumCode; system and url are both built from id, so
 * renaming id changes both.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CareHomeTaskStatus(override val code: String) : EnumCode {
    PLANNED("planned"),
    CANCELLED("cancelled"),
    DONE("done");

    override val id: String get() = "careHomeTaskStatus"
    override val system: String get() = "http://curafhir.dk/cs/$id"
    override val url: String get() = "http://curafhir.dk/vs/$id"

    companion object {
        /**
         * The match is exact and case-sensitive, so "Done" matches nothing and throws.
         */
        fun get(code: String?): CareHomeTaskStatus? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
