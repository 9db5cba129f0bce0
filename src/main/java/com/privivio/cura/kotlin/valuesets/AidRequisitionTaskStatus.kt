/*
 * Represents the status codes of an aid requisition task as enum entries implementing EnumCode,
 * with every entry sharing one code system, value set URL and id. The companion get operator turns
 * a stored code string back into its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Aid Requisition task statuses
 */
@Suppress("EnumEntryName", "unused")
enum class AidRequisitionTaskStatus(override val code: String) : EnumCode
{
    // Each code string equals the entry name, so get("PACKED") returns PACKED.
    ADJUSTMENT("ADJUSTMENT"),
    ADJUSTMENT_DONE("ADJUSTMENT_DONE"),
    ADJUSTMENT_IN_PROGRESS("ADJUSTMENT_IN_PROGRESS"),
    COLLECTED("COLLECTED"),
    COMPLETED("COMPLETED"),
    CREATED("CREATED"),
    FAILED("FAILED"),
    FAILED_IN_CAR("FAILED_IN_CAR"),
    IN_PROGRESS("IN_PROGRESS"),
    PACKED("PACKED"),
    PICKED("PICKED"),
    PLANNED("PLANNED"),
    REPAIR("REPAIR"),
    SERVICE_INSPECTION_NOT_PASSED("SERVICE_INSPECTION_NOT_PASSED");

    override val system: String
        get() = "http://curafhir.dk/cs/aidRequisitionTaskStatus-valueSet"

    companion object
    {
        /**
         * Returns the corresponding [AidRequisitionTaskStatus], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AidRequisitionTaskStatus?
        {
            // A null code gives null instead of throwing.
            if (code == null) return null
            // single throws when no entry matches, so a case mismatch such as "packed" fails
            // rather than returning null.
            return AidRequisitionTaskStatus.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/aidRequisitionTaskStatus-valueSet"
    override val id: String
        get() = "aidRequisitionTaskStatus-valueSet"
}
