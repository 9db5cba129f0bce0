/*
 * Statuses of an aid item, coded with strings identical to the constant names, so a code and the
 * matching constant name are the same text. The system and url put the shared id under /cs/ and
 * /vs/ paths.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

public enum class KmdNexusAidStatusEnum(override val code: String) : EnumCode {
    DELIVERED("DELIVERED"),
    TO_BE_TAKEN_HOME("TO_BE_TAKEN_HOME"),
    TO_BE_REPAIRED("TO_BE_REPAIRED"),
    TRANSFER_REQUEST("TRANSFER_REQUEST"),
    TRANSFER_IN_PROGRESS("TRANSFER_IN_PROGRESS"),
    SENT_TO_DEPOT("SENT_TO_DEPOT"),
    ;
    override val id: String
        get() = "kmdNexusAidStatus-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/kmdNexusAidStatus-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/kmdNexusAidStatus-valueSet"

    public companion object {
        public fun get(code: String?): KmdNexusAidStatusEnum? {
            if (code == null) { return null }
            // single needs exactly one match, and every code here is distinct. The only failure is
            // therefore an unknown code, which throws NoSuchElementException.
            return entries.single { it.code == code }
        }
    }
}
