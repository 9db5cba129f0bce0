/*
 * Enumerates timing abbreviation codes whose constants use two different system URIs, and the
 * companion get resolves a code string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class TimingAbbreviationEnum(override val system: String, override val code: String) : SimpleEnumCode {
    QD("http://hl7.org/fhir/timing-abbreviation", "QD"),
    QOD("http://hl7.org/fhir/timing-abbreviation", "QOD"),
    Q4H("http://hl7.org/fhir/timing-abbreviation", "Q4H"),
    Q6H("http://hl7.org/fhir/timing-abbreviation", "Q6H"),
    /**
     * From here on the constants use a second system URI, but their codes stay distinct from the
     * four above.
     */
    BID("http://hl7.org/fhir/v3/GTSAbbreviation", "BID"),
    TID("http://hl7.org/fhir/v3/GTSAbbreviation", "TID"),
    QID("http://hl7.org/fhir/v3/GTSAbbreviation", "QID"),
    AM("http://hl7.org/fhir/v3/GTSAbbreviation", "AM"),
    PM("http://hl7.org/fhir/v3/GTSAbbreviation", "PM");

    companion object {
        /**
         * Only code is compared, so "BID" returns BID whatever system the caller has. The
         * comparison is case-sensitive, so "bid" throws NoSuchElementException.
         */
        operator fun get(code: String?): TimingAbbreviationEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
