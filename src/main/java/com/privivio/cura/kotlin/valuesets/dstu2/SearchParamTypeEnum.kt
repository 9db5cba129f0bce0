/*
 * Pairs each search parameter type with its code under one system URI, and get resolves a code
 * string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SearchParamTypeEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  NUMBER("http://hl7.org/fhir/search-param-type", "number"),
  /**
   * The constant name differs from its code: get("date") returns DATE_DATETIME, and
   * get("datetime") throws.
   */
  DATE_DATETIME("http://hl7.org/fhir/search-param-type", "date"),
  STRING("http://hl7.org/fhir/search-param-type", "string"),
  TOKEN("http://hl7.org/fhir/search-param-type", "token"),
  REFERENCE("http://hl7.org/fhir/search-param-type", "reference"),
  COMPOSITE("http://hl7.org/fhir/search-param-type", "composite"),
  QUANTITY("http://hl7.org/fhir/search-param-type", "quantity"),
  URI("http://hl7.org/fhir/search-param-type", "uri");

  companion object {
    /**
     * Null in gives null out. Any other string must equal exactly one code, or single throws.
     */
    fun get(code: String?): SearchParamTypeEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
