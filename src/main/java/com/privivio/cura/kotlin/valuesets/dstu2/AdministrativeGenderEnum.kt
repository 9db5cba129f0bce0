/*
 * Administrative gender constants with their FHIR system and code; get maps a code string back,
 * returning null only for a null input.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AdministrativeGenderEnum(override val system: String, override val code: String) : SimpleEnumCode {
    MALE("http://hl7.org/fhir/administrative-gender", "male"),
    FEMALE("http://hl7.org/fhir/administrative-gender", "female"),
    OTHER("http://hl7.org/fhir/administrative-gender", "other"),
    UNKNOWN("http://hl7.org/fhir/administrative-gender", "unknown");

    companion object {
        operator fun get(code: String?): AdministrativeGenderEnum? {
            if (code == null) return null
            // Matching is exact and case sensitive, so "Male" throws rather than returning MALE.
            return entries.single { it.code == code }
        }
    }
}
