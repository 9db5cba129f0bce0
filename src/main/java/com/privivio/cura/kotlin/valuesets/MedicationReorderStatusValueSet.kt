/*
 * Holds the stages a medication reorder can be in, with codes equal to the constant names, and
 * shares one id, system and url through EnumCode.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class MedicationReorderStatusValueSet(override val code: String) : EnumCode {
    NEW("NEW"),
    IN_PROGRESS("IN_PROGRESS"),
    READY("READY"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED");

    override val id = "medication-reorder-status"
    override val system = "http://curafhir.dk/cs/medication-reorder-status"
    override val url = "http://curafhir.dk/vs/medication-reorder-status"

    companion object {
        /**
         * Null gives null. A lowercase "new" throws rather than returning NEW, since the match is
         * exact and case-sensitive.
         */
        operator fun get(code: String?): MedicationReorderStatusValueSet? {
            return if (code == null) null else entries.single { it.code.equals(code) }
        }
    }
}
