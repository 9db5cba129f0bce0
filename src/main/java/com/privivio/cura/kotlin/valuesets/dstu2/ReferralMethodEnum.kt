/*
 * Names the referral method codes with their system; the companion's get resolves a code string to
 * its constant, and null to null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ReferralMethodEnum(override val system: String, override val code: String) :
    SimpleEnumCode {
    FAX("http://hl7.org/fhir/service-referral-method", "fax"),
    PHONE("http://hl7.org/fhir/service-referral-method", "phone"),
    /**
     * The code "elec" differs from the constant name, so lookups must pass "elec", not
     * "SECURE_MESSAGING".
     */
    SECURE_MESSAGING("http://hl7.org/fhir/service-referral-method", "elec"),
    SECURE_EMAIL("http://hl7.org/fhir/service-referral-method", "semail"),
    MAIL("http://hl7.org/fhir/service-referral-method", "mail");

    companion object {
        operator fun get(code: String?) = when (code) {
            null -> null
            else -> entries.single { it.code == code }
        }
    }
}
