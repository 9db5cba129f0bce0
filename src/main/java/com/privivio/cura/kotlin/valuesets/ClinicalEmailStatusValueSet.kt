/*
 * Lists clinical email status codes under EnumCode, and derives system and url from id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ClinicalEmailStatusValueSet(override val code: String) : EnumCode {
  ORIGINAL("original"),
  CORRECTION("correction");

  override val id get() = "clinicalEmail-status-valueSet"
  override val system: String get() = "http://curafhir.dk/cs/$id"
  override val url: String get() = "http://curafhir.dk/vs/$id"

  companion object {
    /**
     * It is declared operator, so it can be called with index syntax on the class name; null gives
     * null and unknown codes throw.
     */
    operator fun get(code: String?): ClinicalEmailStatusValueSet? {
      if (code == null) return null
      return entries.single { it.code == code }
    }
  }
}
