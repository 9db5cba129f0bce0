/*
 * Defines the delivery options as constants whose codes are identical to their names, and gives
 * them one shared id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class DeliveryPriorityValueSet(
    override val code: String,
) : EnumCode {
    SEND_TO_ANOTHER_ADDRESS_ON_THE_SAME_DAY("SEND_TO_ANOTHER_ADDRESS_ON_THE_SAME_DAY"),
    SEND_TO_ANOTHER_ADDRESS_BY_POST("SEND_TO_ANOTHER_ADDRESS_BY_POST"),
    SEND_TO_THE_PATIENTS_ADDRESS_ON_THE_SAME_DAY("SEND_TO_THE_PATIENTS_ADDRESS_ON_THE_SAME_DAY"),
    SEND_TO_THE_PATIENTS_ADDRESS_BY_POST("SEND_TO_THE_PATIENTS_ADDRESS_BY_POST"),
    PICK_UP_AT_PHARMACY("PICK_UP_AT_PHARMACY"),
    ;

    override val id: String
        get() = "delivery-priority"
    override val system: String
        get() = "http://curafhir.dk/cs/delivery-priority"
    override val url: String
        get() = "http://curafhir.dk/vs/delivery-priority"

    companion object {
        /**
         * Matches on code, not name, although the two are the same here.
         * get("PICK_UP_AT_PHARMACY") returns PICK_UP_AT_PHARMACY, get("pick_up_at_pharmacy")
         * throws NoSuchElementException, and null returns null.
         */
        fun get(code: String?): DeliveryPriorityValueSet? =
            if (code == null) { null } else { entries.single { it.code == code } }
    }
}
