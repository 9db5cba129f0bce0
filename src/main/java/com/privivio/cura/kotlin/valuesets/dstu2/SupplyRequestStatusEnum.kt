/*
 * Lists supply-request status codes as constants that share one system URI, and the companion get
 * resolves a code string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SupplyRequestStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    REQUESTED("http://hl7.org/fhir/supplyrequest-status", "requested"),
    RECEIVED("http://hl7.org/fhir/supplyrequest-status", "completed"),
    FAILED("http://hl7.org/fhir/supplyrequest-status", "failed"),
    CANCELLED("http://hl7.org/fhir/supplyrequest-status", "cancelled");

    companion object {
        /**
         * Null yields null and "completed" resolves to RECEIVED. Any code other than the four
         * listed ones makes single throw NoSuchElementException.
         */
        operator fun get(code: String?): SupplyRequestStatusEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
