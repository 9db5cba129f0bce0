/*
 * Maps the duty-roster slot availability codes "Present" and "Absent" to constants that share one
 * id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class DutyRosterSlotAvailabilityTypeValueSet(override val code: String) : EnumCode {
    PRESENT("Present"),
    ABSENT("Absent"),

    ;
    override val id: String = "DutyRostetSlotCategory-valueSet"
    override val system: String = "http://curafhir.dk/cs/DutyRostetSlotCategory-valueSet"
    override val url: String = "http://curafhir.dk/vs/DutyRostetSlotCategory-valueSet"

    companion object {
        /**
         * A null input yields null, and any other string, even "present", makes single throw
         * NoSuchElementException.
         */
        fun get(code: String?): DutyRosterSlotAvailabilityTypeValueSet? { return if (code == null) null else entries.single { it.code == code } }
    }
}
