/*
 * Enumerates prescription statuses whose codes are lower-case phrases that differ from the entry
 * names, with fixed shared identifiers and a code-to-entry lookup.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class PrescriptionStatusValueSet(override val code: String?) : EnumCode {
    OPEN("open"),
    CLOSED("closed"),
    CANCELLED("cancelled"),
    DRAFT("draft"),
    INACTIVE("inactive"),
    PARTIALLY_DISPENSED("partially dispensed"),
    IN_PROCESS("in process"),
    INVALID("invalid"),
    WEB_PROCESSED("web processed"),
    TRANSFERRED_TO_DOSAGE_CARD("transferred to dosage card")

    ;
    override val id: String?
        get() = "prescription-status-valueSet"
    override val system: String?
        get() = "http://curafhir.dk/cs/prescription-status-valueSet"
    override val url: String?
        get() = "http://curafhir.dk/vs/prescription-status-valueSet"


    companion object {

        fun get(code: String?): PrescriptionStatusValueSet? {
            // Matches on code, not name: get("partially dispensed") returns PARTIALLY_DISPENSED,
            // while get("PARTIALLY_DISPENSED") or an unknown code makes single throw; only null
            // returns null.
            return code?.let { entries.single { it.code == code } }
        }

    }
}
