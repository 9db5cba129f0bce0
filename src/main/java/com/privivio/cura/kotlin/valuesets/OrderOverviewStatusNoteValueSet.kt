/*
 * Enumerates the status note choices for an order overview as EnumCode entries, and get converts a
 * code string back to an entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class OrderOverviewStatusNoteValueSet(override val code: String) : EnumCode
{
    NOT_SELECTED("NOT_SELECTED"),
    WITH_STATUS_NOTE("WITH_STATUS_NOTE"),
    WITHOUT_STATUS_NOTE("WITHOUT_STATUS_NOTE");

    // These getters return the same value for every entry, so all three codes share one id, system
    // and url.
    override val id: String get() = "orderOverviewStatusNote-valueSet"
    override val system: String get() = "http://curafhir.dk/cs/orderOverviewStatusNote-valueSet"
    override val url: String get() = "http://curafhir.dk/vs/orderOverviewStatusNote-valueSet"

    companion object
    {
        fun get(code: String?): OrderOverviewStatusNoteValueSet?
        {
            if (code == null) return null
            return OrderOverviewStatusNoteValueSet.entries.single { it.code == code }
        }
    }
}
