/*
 * Enumerates prescription request statuses as codes, each sharing one fixed id, code system and
 * value-set URL, with a lookup from a code string back to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("EnumEntryName")
enum class PrescriptionRequestStatusValueSet(override val code: String?) : EnumCode {
    NEW("NEW"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    CANCELLED("CANCELLED"),

    ;

    override val id: String?
        get() = "prescription-request-status"
    override val system: String?
        get() = "http://curafhir.dk/cs/prescription-request-status"
    override val url: String?
        get() = "http://curafhir.dk/vs/prescription-request-status"


    companion object {
        fun get(code: String?): PrescriptionRequestStatusValueSet? {
            // Null yields null; any other input must match a code exactly, so get("new") throws
            // rather than returning null.
            return code?.let { entries.single { e -> e.code == code } }
        }
    }
}
