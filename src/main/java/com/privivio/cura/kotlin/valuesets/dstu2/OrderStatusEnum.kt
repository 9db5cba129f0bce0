/*
 * Pairs each order status code with the shared order-status system, exposed through
 * SimpleEnumCode, and converts code strings back to their constants.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class OrderStatusEnum(override val system: String, override val code: String): SimpleEnumCode {
    PENDING("http://hl7.org/fhir/order-status","pending"),
    REVIEW("http://hl7.org/fhir/order-status","review"),
    REJECTED("http://hl7.org/fhir/order-status","rejected"),
    ERROR("http://hl7.org/fhir/order-status","error"),
    ACCEPTED("http://hl7.org/fhir/order-status","accepted"),
    CANCELLED("http://hl7.org/fhir/order-status","cancelled"),
    REPLACED("http://hl7.org/fhir/order-status","replaced"),
    ABORTED("http://hl7.org/fhir/order-status","aborted"),
    COMPLETED("http://hl7.org/fhir/order-status","completed");

    companion object {
        /**
         * Null gives null; otherwise the match is exact and case-sensitive, so get("completed")
         * returns COMPLETED while "Completed" makes single throw.
         */
        fun get(code: String?): OrderStatusEnum? {
            if ( code == null) return null
            return OrderStatusEnum.entries.single { it.code == code }
        }
    }
}
