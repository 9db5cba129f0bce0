/*
 * Template statuses active, replaced and inactive, all under one value set.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class LetterTemplateStatusValueSet(override val code: String) : EnumCode {
    ACTIVE("active"),
    REPLACED("replaced"),
    INACTIVE("inactive"),
    ;
    override val id: String
        get() = "letterTemplateStatus-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/letterTemplateStatus-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/letterTemplateStatus-valueSet"

    public companion object {
        public fun get(code: String?): LetterTemplateStatusValueSet? {
            if (code == null) { return null }
            // A null status passes through as null. Any non-null code must be one of the three
            // listed, or single throws NoSuchElementException.
            return entries.single { it.code == code }
        }
    }
}
