/*
 * Pairs the eight list-order codes with constants under one system URI, and the companion get
 * resolves a code string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ListOrderCodesEnum (override val system: String, override val code: String) :
    SimpleEnumCode {
    SORTED_BY_USER("http://hl7.org/fhir/list-order", "user"),
    SORTED_BY_SYSTEM("http://hl7.org/fhir/list-order", "system"),
    SORTED_BY_EVENT_DATE("http://hl7.org/fhir/list-order", "event-date"),
    /**
     * The name and code differ here: this constant is found only by "entry-date", never by
     * "item-date".
     */
    SORTED_BY_ITEM_DATE("http://hl7.org/fhir/list-order", "entry-date"),
    SORTED_BY_PRIORITY("http://hl7.org/fhir/list-order", "priority"),
    SORTED_ALPHABETICALLY("http://hl7.org/fhir/list-order", "alphabetic"),
    SORTED_BY_CATEGORY("http://hl7.org/fhir/list-order", "category"),
    SORTED_BY_PATIENT("http://hl7.org/fhir/list-order", "patient");
companion object {
   fun get(code: String?): ListOrderCodesEnum? {
       if (code == null) return null
       // Lookup compares only the code, e.g. "alphabetic" yields SORTED_ALPHABETICALLY; case
       // differences or unknown codes make single throw NoSuchElementException, while null gives
       // null.
       return entries.single { e: ListOrderCodesEnum -> e.code == code }
   }
 }
}
