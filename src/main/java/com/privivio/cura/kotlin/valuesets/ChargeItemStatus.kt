/*
 * Lists the seven charge item status codes under EnumCode, with system and url derived from the
 * shared id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ChargeItemStatus(override val code: String) : EnumCode {
  PLANNED("planned"),
  BILLABLE("billable"),
  NOT_BILLABLE("not-billable"),
  ABORTED("aborted"),
  BILLED("billed"),
  ENTERED_IN_ERROR("entered-in-error"),
  UNKNOWN("unknown");

  override val id get() = "charge-item-status"
  override val system: String get() = "http://curafhir.dk/cs/$id"
  override val url: String get() = "http://curafhir.dk/vs/$id"

  companion object {
    /**
     * Codes keep their hyphens, so "not-billable" finds NOT_BILLABLE while "not_billable" throws
     * from single.
     */
    fun get(code: String?): ChargeItemStatus? {
      if (code == null) return null
      return entries.single { it.code == code }
    }
  }
}
