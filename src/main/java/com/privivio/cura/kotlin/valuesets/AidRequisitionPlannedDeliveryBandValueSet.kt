package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * This valueset is used to describe how the planned delivery band.
 */
@Suppress("EnumEntryName", "unused")
enum class AidRequisitionPlannedDeliveryBandValueSet(override val code: String) : EnumCode
{
    /**
     * Sets a morning timeband
     */
    MORNING("MORNING"),

    /**
     * Sets an afternoon timeband
     */
    AFTERNOON("AFTERNOON"),

    /**
     * Planned delivery is a specific time
     */
    EXACT_TIME("EXACT_TIME");

    // The code system ("/cs/") is kept separate from the value-set url ("/vs/").
    override val system: String
        get() = "http://curafhir.dk/cs/aidRequisitionPlannedDeliveryBand-valueSet"

    companion object
    {
        /**
         * Returns the corresponding [AidRequisitionPlannedDeliveryBandValueSet], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AidRequisitionPlannedDeliveryBandValueSet?
        {
            // A null input means no band was given, so null is returned.
            if (code == null) return null
            // The lookup is exact. Any string other than MORNING, AFTERNOON or EXACT_TIME throws.
            return AidRequisitionPlannedDeliveryBandValueSet.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/aidRequisitionPlannedDeliveryBand-valueSet"
    // The id mirrors the last segment of url.
    override val id: String
        get() = "aidRequisitionPlannedDeliveryBand-valueSet"
}
