/*
 * Contact point systems with their FHIR system URI and code; get resolves a code string back to a
 * constant, passing null through.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ContactPointSystemEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PHONE("http://hl7.org/fhir/contact-point-system", "phone"),
    FAX("http://hl7.org/fhir/contact-point-system", "fax"),
    EMAIL("http://hl7.org/fhir/contact-point-system", "email"),
    PAGER("http://hl7.org/fhir/contact-point-system", "pager"),
    URL("http://hl7.org/fhir/contact-point-system", "other");

    companion object {
        operator fun get(code: String?): ContactPointSystemEnum? {
            if (code == null) return null
            // Matching is on the code field, not the constant name, and is case sensitive.
            return entries.single { it.code == code }
        }
    }
}
