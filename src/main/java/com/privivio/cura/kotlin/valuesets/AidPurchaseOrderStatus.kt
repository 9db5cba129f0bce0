/*
 * Aid purchase order statuses whose codes equal their constant names, with lookup by code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidPurchaseOrderStatus(override val code: String) : EnumCode {
    REQUESTED("REQUESTED"),
    RECEIVED("RECEIVED"),
    BACKORDER("BACKORDER"),
    COMPLETED("COMPLETED"),
    CANCELLED("CANCELLED");

    /**
     * Id keeps its leading capital A; system and url carry it verbatim.
     */
    override val id = "AidPurchaseOrderStatus-valueSet"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        fun get(code: String?) = code?.let { entries.single { it.code == code } }
    }
}
