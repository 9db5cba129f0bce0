/*
 * Enumerates slot statuses under one system URI, and get maps a status code to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SlotStatusEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  BUSY("http://hl7.org/fhir/slotstatus", "busy"),
  FREE("http://hl7.org/fhir/slotstatus", "free"),
  /**
   * Matching is by equality, not by prefix, so get("busy") returns only BUSY, and only the full
   * "busy-unavailable" reaches this constant.
   */
  BUSY_UNAVAILABLE("http://hl7.org/fhir/slotstatus", "busy-unavailable"),
  BUSY_TENTATIVE("http://hl7.org/fhir/slotstatus", "busy-tentative");

  companion object {
    fun get(code: String?): SlotStatusEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
