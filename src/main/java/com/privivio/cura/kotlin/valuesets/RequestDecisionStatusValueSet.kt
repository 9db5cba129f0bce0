/*
 * Enumerates request decision statuses, sharing one fixed id, system and value-set URL, with a
 * lookup from code to entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class RequestDecisionStatusValueSet(override val code: String?) : EnumCode {
    IN_PROGRESS("inProgress"),
    COMPLETED("completed"),

    ;

    override val id: String?
        get() = "requestDecisionStatus-valueSet"
    override val system: String?
        get() = "http://curafhir.dk/cs/requestDecisionStatus-valueSet"
    override val url: String?
        get() = "http://curafhir.dk/vs/requestDecisionStatus-valueSet"



    companion object {
        fun get(code: String?): RequestDecisionStatusValueSet? {
            // IN_PROGRESS is coded "inProgress", so get("inProgress") returns it while
            // get("IN_PROGRESS") throws; null returns null.
            return code?.let { entries.single { e -> e.code == code } }
        }
    }
}
