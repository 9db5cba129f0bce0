/*
 * Defines the two group session frequencies, daily and weekly, as EnumCode constants with a lookup
 * from a raw lowercase code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class GroupSessionFrequencyTypeValueSet(override val code: String): EnumCode {
    DAILY("daily"),
    WEEKLY("weekly");

    companion object {
        /**
         * Only "daily" and "weekly" resolve. A null code returns null, and any other code makes
         * single throw NoSuchElementException.
         */
        fun get(code: String?): GroupSessionFrequencyTypeValueSet? {
            return code?.let { entries.single { it.code == code } }
        }
    }

    override val id: String
        get() = "groupSessionFrequencyType-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/groupSessionFrequencyType-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/groupSessionFrequencyType-valueSet"
}
