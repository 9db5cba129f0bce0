package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * This valueset is used for delivery options
 */
@Suppress("EnumEntryName", "unused")
enum class AidRequisitionTimebandDeliveryOptionsValueSet(override val code: String) : EnumCode
{
    /**
     * Chosen delivery day is one day from request
     */
    DELIVERY_DAY_PLUS_1("DELIVERY_DAY_PLUS_1"),

    /**
     * Chosen delivery day is two or more days from request
     */
    DELIVERY_DAY_PLUS_2_OR_MORE("DELIVERY_DAY_PLUS_2_OR_MORE"),

    /**
     * Timeband set to weekends
     */
    WEEKEND_HOLIDAY("WEEKEND_HOLIDAY"),

    /**
     * The delivery option has been chosen by the requester to be selfservice during normal opening hours
     */
    SELF_PICKUP_OPENING_HOURS("SELF_PICKUP_OPENING_HOURS"),

    /**
     * The delivery option has been chosen by the requester to be selfservice outside of opening hours
     */
    SELF_PICKUP_AFTER_HOURS("SELF_PICKUP_AFTER_HOURS");

    // These addresses use hyphenated segments, unlike the camelCase "-valueSet" style of the
    // sibling value sets. Copying that pattern here would change the system.
    override val system: String
        get() = "http://curafhir.dk/cs/aid-requisition-timeband-delivery-options"

    companion object
    {
        /**
         * Returns the corresponding [AidRequisitionTimebandDeliveryOptionsValueSet], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AidRequisitionTimebandDeliveryOptionsValueSet?
        {
            // A null code returns null without a lookup.
            if (code == null) return null
            // The match is exact, so "delivery_day_plus_1" throws; only "DELIVERY_DAY_PLUS_1"
            // matches.
            return AidRequisitionTimebandDeliveryOptionsValueSet.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/aid-requisition-timeband-delivery-options"
    // The id is the final segment of url and carries no "-valueSet" suffix.
    override val id: String
        get() = "aid-requisition-timeband-delivery-options"
}
