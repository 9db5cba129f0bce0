/*
 * Lists the two statuses a simple task can carry, with codes spelled like the constant names, and
 * maps a code back to its entry. All entries share one id, system and url.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidCuraSimpleTaskStatus(override val code: String) : EnumCode {
    READY("READY"),
    SYNCHED("SYNCHED");

    override val id: String
        get() = "aidCuraSimpleTaskStatus-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/aidCuraSimpleTaskStatus-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/aidCuraSimpleTaskStatus-valueSet"

    companion object {
        fun get(code: String?): AidCuraSimpleTaskStatus? {
            // A null code gives null. Matching is exact, so "ready" or any unlisted code makes
            // single throw NoSuchElementException.
            return code?.let { entries.single { it.code == code } }
        }
    }
}
