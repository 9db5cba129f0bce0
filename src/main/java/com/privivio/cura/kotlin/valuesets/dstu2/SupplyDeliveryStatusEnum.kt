/*
 * Holds supply-delivery status codes as constants under one system URI, and the companion get
 * turns a code string back into its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SupplyDeliveryStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    IN_PROGRESS("http://hl7.org/fhir/supplydelivery-status", "in-progress"),
    DELIVERED("http://hl7.org/fhir/supplydelivery-status", "completed"),
    ABANDONED("http://hl7.org/fhir/supplydelivery-status", "abandoned");

    companion object {
        /**
         * Matching is by code, not by constant name, so "completed" gives DELIVERED and
         * "delivered" throws NoSuchElementException.
         */
        operator fun get(code: String?): SupplyDeliveryStatusEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
