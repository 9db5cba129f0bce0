/*
 * Holds the two reasons a supply request may carry, coded as lowercase phrases containing a space,
 * and resolves such a phrase back to its entry.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class SupplyRequestReason(override val code: String) : EnumCode {
    PATIENT_CARE("patient care"), WARD_STOCK("ward stock");


    companion object {
        fun get(code: String?) = code?.let { c -> entries.single { it.code == c } }
    }

    override val id: String
        get() = "supplyRequestReason"
    override val system: String
        get() = "http://curafhir.dk/cs/supplyRequestReason"
    override val url: String
        get() = "http://curafhir.dk/vs/supplyRequestReason"
}
