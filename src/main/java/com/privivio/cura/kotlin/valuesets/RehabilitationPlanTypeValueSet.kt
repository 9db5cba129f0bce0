/*
 * Enumerates the three rehabilitation plan types, whose codes equal their names, under a fixed
 * shared id, system and value-set URL.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class RehabilitationPlanTypeValueSet(override val code: String?) : EnumCode {
    GENERALIZED("GENERALIZED"),
    SPECIALIZED("SPECIALIZED"),
    REHABILITATION("REHABILITATION")

    ;
    override val id: String?
        get() = "rehabilitationPlanTypeValueSet"
    override val system: String?
        get() = "http://curafhir.dk/cs/rehabilitationPlanTypeValueSet"
    override val url: String?
        get() = "http://curafhir.dk/vs/rehabilitationPlanTypeValueSet"


    companion object {

        fun get(code: String?): RehabilitationPlanTypeValueSet? {
            // Null gives null; the comparison is case-sensitive, so "specialized" throws while
            // "SPECIALIZED" returns SPECIALIZED.
            return code?.let { entries.single { it.code == code } }
        }

    }
}
