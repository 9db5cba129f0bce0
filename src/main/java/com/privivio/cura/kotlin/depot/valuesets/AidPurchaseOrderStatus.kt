/*
 * Holds the five states of a purchase order, with uppercase codes equal to the constant names, and
 * maps codes back to entries.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidPurchaseOrderStatus(override val code: String) : EnumCode {
    REQUESTED("REQUESTED"),
    RECEIVED("RECEIVED"),
    BACKORDER("BACKORDER"),
    COMPLETED("COMPLETED"),
    CANCELLED("CANCELLED");

    /**
     * The id, system and url all use the capitalised AidPurchaseOrderStatus-valueSet name.
     */
    override val id: String
        get() = "AidPurchaseOrderStatus-valueSet"

    override val system: String
        get() = "http://curafhir.dk/cs/AidPurchaseOrderStatus-valueSet"

    override val url: String
        get() = "http://curafhir.dk/vs/AidPurchaseOrderStatus-valueSet"

    companion object {
        fun get(code: String?): AidPurchaseOrderStatus? {
            // Returns null for null, and throws for an unlisted code such as "requested", since
            // matching is case-sensitive.
            return code?.let { entries.single { it.code == code } }
        }
    }
}
