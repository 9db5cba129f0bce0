/*
 * Enumerates the states a housing stay can have, with codes equal to the entry names. system and
 * url share the id suffix, and get maps a code back to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class HousingStayStatusValueSet(override val code: String) : EnumCode {
    RESERVED("RESERVED"),
    OFFERED("OFFERED"),
    ACCEPTED("ACCEPTED"),
    DECLINED("DECLINED"),
    WITHDRAWN("WITHDRAWN"),
    STAY_ACTIVE("STAY_ACTIVE"),
    STAY_ENDED("STAY_ENDED"),
    ;

    override val system: String
        get() = "http://curafhir.dk/cs/" + id
    override val url: String
        get() = "http://curafhir.dk/vs/" + id
    override val id: String
        get() = "housing-stay-status-valueSet"

    companion object {
        /**
         * Null gives null. An unknown code throws from single instead of returning null.
         */
        fun get(code: String?): HousingStayStatusValueSet? =
            code?.let { entries.single { it.code == code } }
    }
}
