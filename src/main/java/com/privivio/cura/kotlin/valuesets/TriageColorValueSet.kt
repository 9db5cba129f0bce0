/*
 * Holds the three triage colors with capitalised codes and converts a code back with get.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * The triage color.
 */
enum class TriageColorValueSet(override val code: String) : EnumCode {
    RED("Red"), YELLOW("Yellow"), GREEN("Green");

    override val id: String
        get() = "triageColor-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/triageColor-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/triageColor-valueSet"

    companion object {
        /**
         * Null returns null; "red" or any other non-matching string throws NoSuchElementException
         * rather than returning null.
         */
        fun get(code: String?): TriageColorValueSet? = if (code == null) null else TriageColorValueSet.entries.single { it.code == code }
    }
}
