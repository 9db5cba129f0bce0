/*
 * Maps the consent scope codes "general", "privacy" and "treatment" to enum constants that all
 * report one shared id, system and url. The companion lookup turns a raw code string back into its
 * constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ConsentScopeValueSet(override val code: String) : EnumCode {
    GENERAL("general"),
    PRIVACY("privacy"),
    TREATMENT("treatment");

    override val id: String
        get() = "consentScope-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/consentScope-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/consentScope-valueSet"

    companion object {
        /**
         * A null code yields null. A code matching no entry, such as "Privacy", makes single throw
         * NoSuchElementException instead of returning null.
         */
        operator fun get(code: String?): ConsentScopeValueSet? {
            return code?.run {
                entries.single { it.code == code }
            }
        }
    }
}
