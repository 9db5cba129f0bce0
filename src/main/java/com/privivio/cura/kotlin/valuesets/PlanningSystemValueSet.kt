/*
 * Enumerates the planning system choices (booking, planning or none) as EnumCode entries, and get
 * maps a code back to an entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class PlanningSystemValueSet(override val code: String) : EnumCode
{
    BOOKING("Booking"),
    PLANNING("Planning"),
    NONE("None");

    override val id: String get() = "planningSystem-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/planningSystem-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/planningSystem-valueSet"

    companion object
    {
        fun get(code: String?): PlanningSystemValueSet?
        {
            if (code == null) return null
            // Codes are capitalized words, so get("Booking") matches and get("BOOKING") throws.
            return PlanningSystemValueSet.entries.single { it.code == code }
        }
    }
}
