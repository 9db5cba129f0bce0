/*
 * Enumerates the follow-up note choices for an order overview as EnumCode entries; get maps a
 * stored code string back to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class OrderOverviewFollowupNoteValueSet(override val code: String) : EnumCode
{
    NOT_SELECTED("NOT_SELECTED"),
    WITH_FOLLOWUP_NOTE("WITH_FOLLOWUP_NOTE"),
    WITHOUT_FOLLOWUP_NOTE("WITHOUT_FOLLOWUP_NOTE");

    override val id: String get() = "orderOverviewFollowupNote-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/orderOverviewFollowupNote-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/orderOverviewFollowupNote-valueSet"

    companion object
    {
        fun get(code: String?): OrderOverviewFollowupNoteValueSet?
        {
            if (code == null) return null
            // The match is exact and case-sensitive: get("WITH_FOLLOWUP_NOTE") returns that entry,
            // while an unknown code makes single throw NoSuchElementException instead of returning
            // null.
            return OrderOverviewFollowupNoteValueSet.entries.single { it.code == code }
        }
    }
}
