/*
 * Maps observation flag codes to constants that share one id, system and url, with NONE being an
 * ordinary code rather than a fallback for unknown input.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class DynamicObservationFlagTypeValueSet(override val code: String) : EnumCode {
    IMPORTANT("Important"),
    IMPORTANT_ON_CITIZEN("ImportantOnCitizen"),
    BASIC_INFO("BasicInfo"),
    NONE("None"),

    ;
    override val id: String = "dynamicObservationFlagType-valueSet"
    override val system: String = "http://curafhir.dk/cs/dynamicObservationFlagType-valueSet"
    override val url: String = "http://curafhir.dk/vs/dynamicObservationFlagType-valueSet"

    companion object {
        /**
         * Because this is declared operator, callers may write
         * DynamicObservationFlagTypeValueSet["Important"]. A null input yields null, and an
         * unknown code makes single throw.
         */
        operator fun get(code: String?): DynamicObservationFlagTypeValueSet? { return if (code == null) null else entries.single { it.code == code } }
    }
}
