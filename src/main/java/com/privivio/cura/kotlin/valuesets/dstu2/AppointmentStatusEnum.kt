/*
 * Appointment statuses paired with their FHIR system and code, plus a lookup from code string to
 * constant that passes null through.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AppointmentStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PROPOSED("http://hl7.org/fhir/appointmentstatus", "proposed"),
    PENDING("http://hl7.org/fhir/appointmentstatus", "pending"),
    BOOKED("http://hl7.org/fhir/appointmentstatus", "booked"),
    ARRIVED("http://hl7.org/fhir/appointmentstatus", "arrived"),
    FULFILLED("http://hl7.org/fhir/appointmentstatus", "fulfilled"),
    CANCELLED("http://hl7.org/fhir/appointmentstatus", "cancelled"),
    /**
     * The code "noshow" has no underscore, unlike the constant name NO_SHOW.
     */
    NO_SHOW("http://hl7.org/fhir/appointmentstatus", "noshow");

    companion object {
        operator fun get(code: String?): AppointmentStatusEnum? {
            if (code == null) return null
            // Throws for any code not listed above.
            return entries.single { it.code == code }
        }
    }
}
