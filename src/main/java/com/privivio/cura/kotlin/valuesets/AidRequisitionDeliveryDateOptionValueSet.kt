package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * This valueset is used to describe how the delivery date option.
 */
@Suppress("EnumEntryName", "unused")
enum class AidRequisitionDeliveryDateOptionValueSet(override val code: String) : EnumCode
{
    /**
     * Let the requester choose an exact date
     */
    CHOOSE_A_DATE("CHOOSE_A_DATE"),

    /**
     * Deliver on the first possible date
     */
    FIRST_POSSIBLE_DATE("FIRST_POSSIBLE_DATE"),

    /**
     * Let the requester know when the the aid will be delivered
     */
    LET_ME_KNOW("LET_ME_KNOW");

    // The system is the code-system address ("/cs/"), which is different from the value-set url
    // ("/vs/"). Coded values should carry this one as their system.
    override val system: String
        get() = "http://curafhir.dk/cs/aidRequisitionDeliveryDateOption-valueSet"

    companion object
    {
        /**
         * Returns the corresponding [AidRequisitionDeliveryDateOptionValueSet], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AidRequisitionDeliveryDateOptionValueSet?
        {
            // A null code is treated as an absent value rather than as an error.
            if (code == null) return null
            // Matching is exact and case-sensitive. An unknown code throws NoSuchElementException,
            // and two entries sharing a code would throw IllegalArgumentException.
            return AidRequisitionDeliveryDateOptionValueSet.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/aidRequisitionDeliveryDateOption-valueSet"
    // The id equals the last path segment of url.
    override val id: String
        get() = "aidRequisitionDeliveryDateOption-valueSet"
}
