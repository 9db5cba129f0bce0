/*
 * Covers the seven referral status codes under one system and maps a code string back to its
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ReferralStatusEnum(override val system: String, override val code: String) :
    SimpleEnumCode {
    DRAFT("http://hl7.org/fhir/referralstatus", "draft"),
    REQUESTED("http://hl7.org/fhir/referralstatus", "requested"),
    ACTIVE("http://hl7.org/fhir/referralstatus", "active"),
    CANCELLED("http://hl7.org/fhir/referralstatus", "cancelled"),
    ACCEPTED("http://hl7.org/fhir/referralstatus", "accepted"),
    REJECTED("http://hl7.org/fhir/referralstatus", "rejected"),
    COMPLETED("http://hl7.org/fhir/referralstatus", "completed");

    companion object {
        /**
         * The codes here are all distinct, so single sees at most one match; an unknown code
         * throws instead of returning null.
         */
        operator fun get(code: String?) = when (code) {
            null -> null
            else -> entries.single { it.code == code }
        }
    }
}
