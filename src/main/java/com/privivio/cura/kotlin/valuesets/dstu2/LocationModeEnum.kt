/*
 * Pairs the two location-mode codes with constants under one system URI and maps a code string
 * back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class LocationModeEnum (override val system: String, override val code: String) :
    SimpleEnumCode {
    INSTANCE("http://hl7.org/fhir/location-mode", "instance"),
    KIND("http://hl7.org/fhir/location-mode", "kind");
   companion object {
       fun get(code: String?): LocationModeEnum? {
           if (code == null) return null
           // With two constants, only "instance" and "kind" resolve; null returns null and
           // anything else throws.
           return entries.single { e: LocationModeEnum -> e.code == code }
       }
   }
}
