/*
 * Holds the four subscription statuses with their codes, and get maps a status code back to its
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SubscriptionStatusEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  REQUESTED("http://hl7.org/fhir/subscription-status", "requested"),
  ACTIVE("http://hl7.org/fhir/subscription-status", "active"),
  ERROR("http://hl7.org/fhir/subscription-status", "error"),
  OFF("http://hl7.org/fhir/subscription-status", "off");

  companion object {
    /**
     * Null gives null and "active" gives ACTIVE, but "ACTIVE" throws, because single needs exactly
     * one case-sensitive match.
     */
    fun get(code: String?): SubscriptionStatusEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
