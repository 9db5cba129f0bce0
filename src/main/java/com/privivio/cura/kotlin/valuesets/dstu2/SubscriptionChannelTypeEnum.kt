/*
 * Enumerates subscription channel types under one system URI, and get resolves a channel code to
 * its constant, returning null only for null input.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SubscriptionChannelTypeEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  /**
   * Lookups use the hyphenated code, so get("rest-hook") gives REST_HOOK, while passing the
   * constant name "REST_HOOK" throws NoSuchElementException.
   */
  REST_HOOK("http://hl7.org/fhir/subscription-channel-type", "rest-hook"),
  WEBSOCKET("http://hl7.org/fhir/subscription-channel-type", "websocket"),
  EMAIL("http://hl7.org/fhir/subscription-channel-type", "email"),
  SMS("http://hl7.org/fhir/subscription-channel-type", "sms"),
  MESSAGE("http://hl7.org/fhir/subscription-channel-type", "message");

  companion object {
    fun get(code: String?): SubscriptionChannelTypeEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
