/*
 * Contact point uses, each with the contact-point-use system and a lowercase code; get maps a code
 * string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ContactPointUseEnum(override val system: String, override val code: String) : SimpleEnumCode {
    HOME("http://hl7.org/fhir/contact-point-use", "home"),
    WORK("http://hl7.org/fhir/contact-point-use", "work"),
    TEMP("http://hl7.org/fhir/contact-point-use", "temp"),
    OLD("http://hl7.org/fhir/contact-point-use", "old"),
    MOBILE("http://hl7.org/fhir/contact-point-use", "mobile");

    companion object {
        operator fun get(code: String?): ContactPointUseEnum? {
            if (code == null) return null
            // Null yields null; "Mobile" or any unlisted code throws.
            return entries.single { it.code == code }
        }
    }
}
