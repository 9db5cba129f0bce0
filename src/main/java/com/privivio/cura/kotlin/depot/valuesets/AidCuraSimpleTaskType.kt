/*
 * Enumerates the three kinds of simple task and resolves codes back to entries. The system and url
 * use the same value-set name but differ in the cs and vs path segment.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidCuraSimpleTaskType(override val code: String) : EnumCode {
    AID_REQUISITION_REJECTED("AID_REQUISITION_REJECTED"),
    FAILED_REQUISITION_FOR_CITIZEN("FAILED_REQUISITION_FOR_CITIZEN"),
    FAILED_REQUISITION_FOR_LOCATION("FAILED_REQUISITION_FOR_LOCATION");

    override val id: String
        get() = "aidCuraSimpleTaskType-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/aidCuraSimpleTaskType-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/aidCuraSimpleTaskType-valueSet"

    companion object {
        fun get(code: String?): AidCuraSimpleTaskType? {
            // A null code returns null. A code outside the three, such as
            // "AID_REQUISITION_APPROVED", throws from single instead of returning null.
            return code?.let { entries.single { it.code == code } }
        }
    }
}
