/*
 * Aid activity statuses; get is declared operator, so AidActivityStatus[code] works as well as
 * get(code).
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidActivityStatus(override val code: String) : EnumCode {
    DELIVERED(code = "delivered"),
    DELIVERY_FAILED(code = "deliveryFailed"),
    /**
     * The code differs from the constant name: get("deliveryOrdered") matches nothing and throws,
     * and only "deliveryRequisitionOrdered" resolves.
     */
    DELIVERY_ORDERED(code = "deliveryRequisitionOrdered"),
    DELIVERY_READY_FOR_ORDER(code = "deliveryReadyForOrder"),
    DELIVERY_WAITING(code = "deliveryWaiting"),
    MISSING(code = "missing"),
    DISPOSED(code = "disposed"),
    DEPOT(code = "depot"),
    PICKUP_OR_REPAIR_FAILED(code = "pickupOrRepairFailed"),
    PICKUP_OR_REPAIR_ORDERED(code = "pickupOrRepairOrdered"),
    PICKUP_OR_REPAIR_WAITING(code = "pickupOrRepairWaiting");

    /**
     * Carries no -valueSet suffix, so system and url end in aidActivityStatus.
     */
    override val id = "aidActivityStatus"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        operator fun get(code: String?) = code?.let { entries.single { it.code == code } }

    }
}
