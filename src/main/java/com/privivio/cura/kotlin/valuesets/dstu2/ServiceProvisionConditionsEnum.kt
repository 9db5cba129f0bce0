/*
 * Lists the three service provision conditions with their codes, and get maps a code back to its
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ServiceProvisionConditionsEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  FREE("http://hl7.org/fhir/service-provision-conditions", "free"),
  /**
   * Codes are short forms of the names: get("disc") gives DISCOUNTS_AVAILABLE and get("cost")
   * gives FEES_APPLY.
   */
  DISCOUNTS_AVAILABLE("http://hl7.org/fhir/service-provision-conditions", "disc"),
  FEES_APPLY("http://hl7.org/fhir/service-provision-conditions", "cost");

  companion object {
    fun get(code: String?): ServiceProvisionConditionsEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
