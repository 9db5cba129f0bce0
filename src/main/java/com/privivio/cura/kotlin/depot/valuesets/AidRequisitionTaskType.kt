/*
 * Defines five task types coded by their own names; the shared id feeds the system and url
 * addresses.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidRequisitionTaskType(override val code: String) : EnumCode {
    ADHOC("ADHOC"),
    DELIVERY("DELIVERY"),
    PICKUP("PICKUP"),
    REPAIR("REPAIR"),
    SERVICE("SERVICE");
    override val id = "aidRequisitionTaskType-valueSet"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"
    companion object {
        /**
         * A null code yields null, so an absent field can be passed straight in.
         */
        operator fun get(code: String?) = code?.let { value ->
            AidRequisitionTaskType.entries.single { it.code == value }
        }
    }
}
