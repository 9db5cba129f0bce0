/*
 * Lists planned delivery bands whose codes equal their names; every entry shares one id, and
 * system and url differ only in the cs versus vs path segment.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("unused", "EnumEntryName")
enum class AidRequisitionPlannedDeliveryBandValueSet(override val code: String) : EnumCode {
    MORNING("MORNING"),
    AFTERNOON("AFTERNOON"),
    EXACT_TIME("EXACT_TIME"),
    ;
    override val id = "aidRequisitionPlannedDeliveryBand-valueSet"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"
    companion object {
        /**
         * get(null) returns null; a non-matching code throws.
         */
        operator fun get(code: String?) = code?.let { value ->
            entries.single { it.code == value }
        }
    }
}
