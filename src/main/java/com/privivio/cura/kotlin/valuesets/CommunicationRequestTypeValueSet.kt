/*
 * Lists communication request type codes under EnumCode, and derives system and url from one id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CommunicationRequestTypeValueSet(override val code: String) : EnumCode {
  CLINICAL_EMAIL("clinical email"),
  REPORT_OF_ADMISSION("report of admission"),
  PREPARED_REPORT_OF_ADMISSION("prepared report of admission"),
  NAB("NAB");

  override val id get() = "communication-request-type-valueSet"
  override val system: String get() = "http://curafhir.dk/cs/$id"
  override val url: String get() = "http://curafhir.dk/vs/$id"

  companion object {
    /**
     * Codes contain spaces and must match exactly, so "clinical email" finds CLINICAL_EMAIL but
     * "clinical_email" throws; null returns null.
     */
    fun get(code: String?): CommunicationRequestTypeValueSet? {
      if (code == null) return null
      return entries.single { it.code == code }
    }
  }
}
