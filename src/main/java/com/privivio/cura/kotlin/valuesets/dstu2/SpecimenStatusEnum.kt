/*
 * Defines specimen statuses with their codes, and get looks a code up by scanning entries.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SpecimenStatusEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  AVAILABLE("http://hl7.org/fhir/specimen-status", "available"),
  UNAVAILABLE("http://hl7.org/fhir/specimen-status", "unavailable"),
  UNSATISFACTORY("http://hl7.org/fhir/specimen-status", "unsatisfactory"),
  ENTERED_IN_ERROR("http://hl7.org/fhir/specimen-status", "entered-in-error");

  companion object {
    /**
     * A null code returns null, but an empty or unknown string makes single throw, so callers must
     * validate the string or catch the exception before relying on a result.
     */
    fun get(code: String?): SpecimenStatusEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
