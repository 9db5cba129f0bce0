/*
 * Lists the three structure definition kinds with their codes, and get turns a code into its
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class StructureDefinitionKindEnum(
override val system: String,
override val code: String
) : SimpleEnumCode {
  /**
   * Codes differ from constant names: get("datatype") returns DATA_TYPE, get("logical") returns
   * LOGICAL_MODEL, and get("data-type") throws.
   */
  DATA_TYPE("http://hl7.org/fhir/structure-definition-kind", "datatype"),
  RESOURCE("http://hl7.org/fhir/structure-definition-kind", "resource"),
  LOGICAL_MODEL("http://hl7.org/fhir/structure-definition-kind", "logical");

  companion object {
    fun get(code: String?): StructureDefinitionKindEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
