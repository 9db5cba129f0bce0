/*
 * Defines four request priorities with lowercase codes and resolves codes back to entries.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidRequestPriorityEnum(override val code: String) : EnumCode {
    ROUTINE("routine"),
    URGENT("urgent"),
    ASAP("asap"),
    STAT("stat");

    /**
     * The id "aid-request-priority" is spelled differently from the aidRequestPriority-valueSet
     * name used in system and url.
     */
    override val id: String
        get() = "aid-request-priority"
    override val system: String
        get() = "http://curafhir.dk/cs/aidRequestPriority-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/aidRequestPriority-valueSet"

    companion object {
        fun get(code: String?): AidRequestPriorityEnum? {
           // Null gives null. "ROUTINE" or any unlisted code throws from single.
           return code?.let { entries.single { e->e.code == code } }
        }
    }
}
