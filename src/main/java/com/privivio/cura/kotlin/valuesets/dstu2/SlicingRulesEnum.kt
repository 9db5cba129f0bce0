/*
 * Holds the three slicing rule codes and resolves a code string to its constant through get.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SlicingRulesEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  CLOSED("http://hl7.org/fhir/resource-slicing-rules", "closed"),
  OPEN("http://hl7.org/fhir/resource-slicing-rules", "open"),
  /**
   * This code is camel case and matched case-sensitively, so get("openatend") throws.
   */
  OPEN_AT_END("http://hl7.org/fhir/resource-slicing-rules", "openAtEnd");

  companion object {
    fun get(code: String?): SlicingRulesEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
