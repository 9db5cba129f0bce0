/*
 * Pairs each way a time can be specified with its code string and converts stored codes back to
 * constants through get. The value-set identifiers are fixed strings that do not depend on the
 * constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Specifies whether a time is inherited or specified by the user.
 */
enum class TimeSpecificationSource(override val code: String) : EnumCode {
    INHERITED("Inherited"), USER_SPECIFIED("UserSpecified");

    override val id: String
        get() = "TimeSpecificationSource-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/TimeSpecificationSource-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/TimeSpecificationSource-valueSet"

    companion object {
        /**
         * Null input gives null, and any unmatched code, including a different casing such as
         * "inherited", makes single throw NoSuchElementException.
         */
        fun get(code: String?): TimeSpecificationSource? = if (code == null) null else TimeSpecificationSource.entries.single { it.code == code }
    }
}
