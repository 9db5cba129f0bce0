/*
 * Address use constants, each pairing the shared address-use system with its code; the companion
 * turns a stored code back into a constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AddressUseEnum(override val system: String, override val code: String) : SimpleEnumCode {
    HOME("http://hl7.org/fhir/address-use", "home"),
    WORK("http://hl7.org/fhir/address-use", "work"),
    /**
     * The code is the short form "temp", not the constant name.
     */
    TEMPORARY("http://hl7.org/fhir/address-use", "temp"),
    OLD___INCORRECT("http://hl7.org/fhir/address-use", "old");

    companion object {
        operator fun get(code: String?): AddressUseEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
