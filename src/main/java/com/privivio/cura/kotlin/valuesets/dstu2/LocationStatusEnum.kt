/*
 * Pairs the three location-status codes with constants and resolves a code string back through an
 * indexing operator on the companion.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class LocationStatusEnum (override val system: String, override val code: String) :
    SimpleEnumCode {
    ACTIVE("http://hl7.org/fhir/location-status", "active"),
    SUSPENDED("http://hl7.org/fhir/location-status", "suspended"),
    INACTIVE("http://hl7.org/fhir/location-status", "inactive");
   companion object {
       operator fun get(code: String?): LocationStatusEnum? {
           if (code == null) return null
           // Example: LocationStatusEnum["suspended"] returns SUSPENDED, while "Suspended" matches
           // nothing and makes single throw NoSuchElementException.
           return entries.single { e: LocationStatusEnum -> e.code == code }
       }
   }
}
