/*
 * Maps delivery-date option code strings to enum entries that share one id, system and url; the
 * companion get turns a stored code back into its entry.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

@Suppress("unused", "EnumEntryName")
enum class AidRequisitionDeliveryDateOptionValueSet(override val code: String) : EnumCode {
    CHOOSE_A_DATE("CHOOSE_A_DATE"),
    FIRST_POSSIBLE_DATE("FIRST_POSSIBLE_DATE"),
    LET_ME_KNOW("LET_ME_KNOW"),
    ;
    override val id = "aidRequisitionDeliveryDateOption-valueSet"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"
    companion object {
        /**
         * A null code gives null, but an unknown code makes single throw rather than return null.
         */
        operator fun get(code: String?) = code?.let { value ->
            entries.single { it.code == value }
        }
    }
}
