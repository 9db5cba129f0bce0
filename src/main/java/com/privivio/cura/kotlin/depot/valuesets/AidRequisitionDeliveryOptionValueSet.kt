/*
 * Enumerates three delivery options, each coded by its own name, with the code-system and
 * value-set addresses both built from the shared id.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidRequisitionDeliveryOptionValueSet(override val code: String) : EnumCode {
    ADDRESS("ADDRESS"),
    DEPOT("DEPOT"),
    SELFSERVICE("SELFSERVICE");
    override val id = "aidRequisitionDeliveryOption-valueSet"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"
    companion object {
        /**
         * Matching is exact and case-sensitive, so "address" would throw.
         */
        operator fun get(code: String?) = code?.let { value ->
            AidRequisitionDeliveryOptionValueSet.entries.single { it.code == value }
        }
    }
}
