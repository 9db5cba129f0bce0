/*
 * Names seventeen signature types, each with a dotted numeric code under one system URI, and get
 * resolves such a code string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SignatureTypeCodesEnum(
  override val system: String,
  override val code: String
) : SimpleEnumCode {
  /**
   * Codes are compared as whole strings, so the code ending in .1 matches only AUTHORID and not
   * the codes ending in .10 through .17. Every code must stay unique, because single throws
   * IllegalArgumentException when two constants match.
   */
  AUTHORID("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.1"),
  CO_AUTHORID("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.2"),
  CO_PARTICIPATED("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.3"),
  TRANSCRIPTIONIST("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.4"),
  VERIFICATION("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.5"),
  VALIDATION("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.6"),
  CONSENT("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.7"),
  WITNESS("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.8"),
  EVENT_WITNESS("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.9"),
  IDENTITY_WITNESS("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.10"),
  CONSENT_WITNESS("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.11"),
  INTERPRETER("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.12"),
  REVIEW("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.13"),
  SOURCE("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.14"),
  ADDENDUM("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.15"),
  ADMINISTRATIVE("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.16"),
  TIMESTAMP("http://hl7.org/fhir/valueset-signature-type", "1.2.840.10065.1.12.1.17");

  companion object {
    /**
     * Returns null for null. Any string that is not exactly one of these codes, including one with
     * extra whitespace, makes single throw NoSuchElementException rather than return null.
     */
    fun get(code: String?): SignatureTypeCodesEnum? {
      return if (code == null) {
        null
      } else entries.single { it.code == code }
    }
  }
}
