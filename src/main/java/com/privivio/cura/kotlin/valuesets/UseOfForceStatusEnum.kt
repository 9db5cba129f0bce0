/*
 * Enumerates the status codes of a use-of-force case and parses a stored code back into a
 * constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Status for UseOfForce Case
 */
enum class UseOfForceStatusEnum(override val code: String) : EnumCode {
    CREATED("Created"), INPUT_NEEDED("InputNeeded"), READY_FOR_MANAGER("ReadyForManager"),
    SENT("Sent"), REPORTED("Reported"), APPROVED("Approved"), REJECTED("Rejected"),
    CANCELLED("Cancelled");

    override val id: String
        get() = "useOfForceStatus-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/useOfForceStatus-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/useOfForceStatus-valueSet"

    companion object {
        /**
         * Exactly one entry matches each listed code; null returns null, and any other string
         * throws NoSuchElementException.
         */
        fun get(code: String?): UseOfForceStatusEnum? = if (code == null) null else UseOfForceStatusEnum.entries.single { it.code == code }
    }
}
