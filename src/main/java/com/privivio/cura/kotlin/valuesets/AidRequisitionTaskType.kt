package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * This valueset is used to describe the different task types that an aid requisition task may have.
 */
@Suppress("EnumEntryName", "unused")
enum class AidRequisitionTaskType(override val code: String) : EnumCode
{
    // Each code equals its entry name. REPAIR also exists in AidRequisitionTaskStatus, but the two
    // enums are separate types.
    ADHOC("ADHOC"),
    DELIVERY("DELIVERY"),
    PICKUP("PICKUP"),
    REPAIR("REPAIR"),
    SERVICE("SERVICE");

    // This is the code-system address; url below is the value set.
    override val system: String
        get() = "http://curafhir.dk/cs/aidRequisitionTaskType-valueSet"

    companion object
    {
        /**
         * Returns the corresponding [AidRequisitionTaskType], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AidRequisitionTaskType?
        {
            // Null input returns null.
            if (code == null) return null
            // Unknown or differently cased codes throw rather than return null.
            return AidRequisitionTaskType.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/aidRequisitionTaskType-valueSet"
    override val id: String
        get() = "aidRequisitionTaskType-valueSet"
}
