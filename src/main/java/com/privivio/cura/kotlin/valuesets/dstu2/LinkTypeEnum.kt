/*
 * Pairs the three link-type codes with constants under one system URI and resolves a code string
 * back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class LinkTypeEnum (override val system: String, override val code: String) :
    SimpleEnumCode {
    REPLACE("http://hl7.org/fhir/link-type", "replace"),
    REFER("http://hl7.org/fhir/link-type", "refer"),
    SEE_ALSO("http://hl7.org/fhir/link-type", "seealso");
   companion object {
       fun get(code: String?): LinkTypeEnum? {
           if (code == null) return null
           // SEE_ALSO matches only "seealso" with no separator; any other spelling throws, and
           // only null returns null.
           return entries.single { e: LinkTypeEnum -> e.code == code }
       }
   }
}
