package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * This valueset is used to describe how the delivery option is made.
 */
@Suppress("EnumEntryName", "unused")
enum class AidRequisitionDeliveryOptionValueSet(override val code: String) : EnumCode
{
    /**
     * Request delivery to home address
     */
    ADDRESS("ADDRESS"),

    /**
     * Request delivery to a depot
     */
    DEPOT("DEPOT"),

    /**
     * Request a self pickup at the location of the aid center
     */
    SELFSERVICE("SELFSERVICE");

    // This is the code-system address; url below names the value set.
    override val system: String
        get() = "http://curafhir.dk/cs/aidRequisitionDeliveryOption-valueSet"

    companion object
    {
        /**
         * Returns the corresponding [AidRequisitionDeliveryOptionValueSet], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AidRequisitionDeliveryOptionValueSet?
        {
            // A missing code yields null, not an exception.
            if (code == null) return null
            // The code must match exactly. For example, "depot" throws because only "DEPOT" is
            // defined.
            return AidRequisitionDeliveryOptionValueSet.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/aidRequisitionDeliveryOption-valueSet"
    // The id is the final segment of url and must change with it.
    override val id: String
        get() = "aidRequisitionDeliveryOption-valueSet"
}
