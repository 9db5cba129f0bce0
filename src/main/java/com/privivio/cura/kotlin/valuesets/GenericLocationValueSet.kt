/*
 * Maps generic location kinds to fixed identifier strings, resolves a raw identifier back to its
 * constant, and gives each kind a Danish display label.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class GenericLocationValueSet(override val code: String): EnumCode {
    /**
     * Codes are opaque identifier strings matched by exact equality in get. Changing one breaks
     * lookups of values already stored under it.
     */
    CITIZEN_HOME("2facedb1-1dc8-405b-a0fa-7b70ac92e371"),
    HOSPITAL("a53db50c-6304-477a-a4f9-af61cdfde632"),
    ADULT_DAYCARE("f049b9c4-8516-48f5-9f2c-e1a447ff9b4c"),
    OTHER("0ccaab92-e89a-4ca0-969f-3b6cbb17bbef"),
    STATIONARY("2d1e0da3-e76a-4dd9-870a-04f99daaa277");

    /**
     * The when expression is exhaustive over the constants, so a new location needs a label here
     * before the code compiles.
     */
    fun display(): String {
        return when (this) {
            CITIZEN_HOME -> "Borgers hjem"
            HOSPITAL -> "Hospital"
            ADULT_DAYCARE -> "Dagcenter"
            OTHER -> "Andet"
            STATIONARY -> "Stationær"
        }
    }

    companion object {
        fun get(code: String?): GenericLocationValueSet? {
            return code?.let { entries.single { it.code == code } }
        }
    }

    override val id: String
        get() = "N/A"
    override val system: String
        get() = "http://curafhir.dk/cs/GenericLocationValueSet"
    override val url: String
        get() = "N/A"
}
