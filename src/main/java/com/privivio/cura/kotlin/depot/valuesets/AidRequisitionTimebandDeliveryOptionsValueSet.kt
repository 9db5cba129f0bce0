/*
 * Lists five timeband delivery options whose codes match their names; system and url append the
 * hyphenated id to the cs and vs paths.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidRequisitionTimebandDeliveryOptionsValueSet(override val code: String) : EnumCode {
    DELIVERY_DAY_PLUS_1("DELIVERY_DAY_PLUS_1"),
    DELIVERY_DAY_PLUS_2_OR_MORE("DELIVERY_DAY_PLUS_2_OR_MORE"),
    WEEKEND_HOLIDAY("WEEKEND_HOLIDAY"),
    SELF_PICKUP_OPENING_HOURS("SELF_PICKUP_OPENING_HOURS"),
    SELF_PICKUP_AFTER_HOURS("SELF_PICKUP_AFTER_HOURS"),
    ;
    override val id = "aid-requisition-timeband-delivery-options"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"
    companion object {
        /**
         * Codes are unique, so single finds at most one entry; a code outside these five throws
         * NoSuchElementException.
         */
        operator fun get(code: String?) = code?.let { value ->
            entries.single { it.code == value }
        }
    }
}
