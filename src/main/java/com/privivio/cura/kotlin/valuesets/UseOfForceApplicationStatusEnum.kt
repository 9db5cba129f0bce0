/*
 * Names the statuses of a use-of-force application, including two approval rounds marked 1 and 2.
 * Each round has a ready state and an insufficient-information state, and get parses a stored
 * code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Status for UseOfForce Application
 */
enum class UseOfForceApplicationStatusEnum(override val code: String) : EnumCode {
    /**
     * The digit sits inside each code, as in ReadyFor1Approval, so lookups must pass the whole
     * string exactly.
     */
    CREATED("Created"), READY_FOR_1_APPROVAL("ReadyFor1Approval"),
    INFORMATION_NOT_SUFFICIENT_FOR_1_APPROVAL("InformationNotSufficientFor1Approval"),
    READY_FOR_2_APPROVAL("ReadyFor2Approval"),
    INFORMATION_NOT_SUFFICIENT_FOR_2_APPROVAL("InformationNotSufficientFor2Approval"),
    APPROVED("Approved"), REJECTED("Rejected");

    override val id: String
        get() = "useOfForceApplicationStatus-valueSet"
    override val system: String
        get() = "http://curafhir.dk/cs/useOfForceApplicationStatus-valueSet"
    override val url: String
        get() = "http://curafhir.dk/vs/useOfForceApplicationStatus-valueSet"

    companion object {
        /**
         * Null input gives null, and a code that is not one of the seven listed makes single
         * throw.
         */
        fun get(code: String?): UseOfForceApplicationStatusEnum? = if (code == null) null else UseOfForceApplicationStatusEnum.entries.single { it.code == code }
    }
}
