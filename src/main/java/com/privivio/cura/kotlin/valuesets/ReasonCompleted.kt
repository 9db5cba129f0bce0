/*
 * Enumerates the reasons a case can be completed as lower-case phrase codes, sharing one fixed id,
 * system and value-set URL, with a code-to-entry lookup.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class ReasonCompleted(override val code: String?) : EnumCode {
    PROCESSED("processed"),
    CLOSED_BY_CITIZEN_REQUEST("closed by citizen request"),
    CITIZEN_MOVED_ANOTHER_MUNICIPALITY("citizen moved to another municipality"),
    CITIZEN_DEATH("citizen death"),
    CLOSED_WITHOUT_FURTHER_PROCESSING("closed without further processing"),
    DECIDED("decided")

    ;
    override val id: String?
        get() = "reasonCompleted"
    override val system: String?
        get() = "http://curafhir.dk/cs/reasonCompleted"
    override val url: String?
        get() = "http://curafhir.dk/vs/reasonCompleted"


    companion object {

        fun get(code: String?): ReasonCompleted? {
            // Null returns null; a code such as "citizen death" maps to CITIZEN_DEATH, while the
            // constant name or any unmatched text throws from single.
            return code?.let { entries.single { it.code == code } }
        }

    }
}
