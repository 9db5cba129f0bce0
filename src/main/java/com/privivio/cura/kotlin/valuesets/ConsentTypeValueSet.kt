/*
 * Maps the codes "deny" and "permit" to NEGATIVE and POSITIVE, and provides a companion lookup
 * from a raw code to its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ConsentTypeValueSet(override val code: String) : EnumCode {
    /**
     * Constant names differ from their codes, so a lookup must pass "deny" or "permit", not
     * "negative" or "positive".
     */
    NEGATIVE("deny"),
    POSITIVE("permit");

    override val id: String
        get() = "consentType-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/consentType-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/consentType-valueSet"

    companion object {
        /**
         * Returns null only for a null code; any unmatched string makes single throw.
         */
        operator fun get(code: String?): ConsentTypeValueSet? {
            return code?.run {
                entries.single { it.code == code }
            }
        }
    }
}
