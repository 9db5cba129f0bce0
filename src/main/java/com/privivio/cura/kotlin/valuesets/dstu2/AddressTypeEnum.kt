/*
 * Maps each address type to its FHIR system and code, and looks a constant up from its code
 * string.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AddressTypeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    POSTAL("http://hl7.org/fhir/address-type", "postal"),
    PHYSICAL("http://hl7.org/fhir/address-type", "physical"),
    POSTAL___PHYSICAL("http://hl7.org/fhir/address-type", "both");

    companion object {
        operator fun get(code: String?): AddressTypeEnum? {
            if (code == null) return null
            // Throws if no constant has this exact code; POSTAL___PHYSICAL answers to "both".
            return entries.single { it.code == code }
        }
    }
}
