/*
 * Maps search modifier codes under one shared system URI to enum constants, and get turns a raw
 * code string back into its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SearchModifierCodeEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  MISSING("http://hl7.org/fhir/search-modifier-code", "missing"),
  EXACT("http://hl7.org/fhir/search-modifier-code", "exact"),
  CONTAINS("http://hl7.org/fhir/search-modifier-code", "contains"),
  NOT("http://hl7.org/fhir/search-modifier-code", "not"),
  TEXT("http://hl7.org/fhir/search-modifier-code", "text"),
  IN("http://hl7.org/fhir/search-modifier-code", "in"),
  NOT_IN("http://hl7.org/fhir/search-modifier-code", "not-in"),
  BELOW("http://hl7.org/fhir/search-modifier-code", "below"),
  ABOVE("http://hl7.org/fhir/search-modifier-code", "above"),
  TYPE("http://hl7.org/fhir/search-modifier-code", "type");

  companion object {
    /**
     * Returns null for a null code. Otherwise it needs an exact, case-sensitive match, so "not"
     * yields NOT and never NOT_IN, and "Missing" makes single throw NoSuchElementException.
     */
    fun get(code: String?): SearchModifierCodeEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
