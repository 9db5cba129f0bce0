/*
 * Two internal contact responsibilities whose codes equal their constant names. They are exposed
 * through EnumCode with a shared id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class InternalContactResponsibilityEnum(override val code: String) : EnumCode {
    PATHWAY_RESPONSIBLE("PATHWAY_RESPONSIBLE"),
    PREVENTIVE_HOMECARE_RESPONSIBLE("PREVENTIVE_HOMECARE_RESPONSIBLE"),
    ;
    override val id: String
        get() = "internalContactResponsibility-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/internalContactResponsibility-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/internalContactResponsibility-valueSet"

    public companion object {
        public fun get(code: String?): InternalContactResponsibilityEnum? {
            if (code == null) { return null }
            // A code other than the two listed makes single throw NoSuchElementException; only a
            // null code yields null.
            return entries.single { it.code == code }
        }
    }
}
