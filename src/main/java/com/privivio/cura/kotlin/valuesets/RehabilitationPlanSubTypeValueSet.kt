/*
 * Enumerates the two rehabilitation plan subtypes, whose codes equal their names, under a fixed
 * shared id, system and value-set URL.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class RehabilitationPlanSubTypeValueSet(override val code: String?) : EnumCode {
    BASIC("BASIC"),
    ADVANCED("ADVANCED")

    ;
    override val id: String?
        get() = "rehabilitationPlanSubTypeValueSet"
    override val system: String?
        get() = "http://curafhir.dk/cs/rehabilitationPlanSubTypeValueSet"
    override val url: String?
        get() = "http://curafhir.dk/vs/rehabilitationPlanSubTypeValueSet"


    companion object {

        fun get(code: String?): RehabilitationPlanSubTypeValueSet? {
            // Null gives null; any code other than exactly "BASIC" or "ADVANCED" makes single
            // throw instead of returning null.
            return code?.let { entries.single { it.code == code } }
        }

    }
}
