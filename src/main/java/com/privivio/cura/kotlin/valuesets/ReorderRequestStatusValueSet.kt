/*
 * Enumerates reorder request statuses with upper-case codes equal to their names, sharing one
 * fixed id, system and value-set URL.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class ReorderRequestStatusValueSet(override val code: String?) : EnumCode {
    READY("READY"),
    SENT("SENT"),
    FAILED("FAILED"),
    CANCELLED("CANCELLED"),

    ;

    override val id: String?
        get() = "reorder-request-status"
    override val system: String?
        get() = "http://curafhir.dk/cs/reorder-request-status"
    override val url: String?
        get() = "http://curafhir.dk/vs/reorder-request-status"


    companion object {
        fun get(code: String?): ReorderRequestStatusValueSet? {
            // Null gives null; a code matching no entry makes single throw, so this cannot serve
            // as a membership test.
            return code?.let { entries.single { e -> e.code == code } }
        }
    }
}
