/*
 * Enumerates the TimingEvent codes under one shared system URI, with each constant name equal to
 * its code string. The companion get is an operator, so callers can write EventTimingEnum["AC"],
 * and a null key yields null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class EventTimingEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    HS("http://hl7.org/fhir/v3/TimingEvent", "HS"),

    WAKE("http://hl7.org/fhir/v3/TimingEvent", "WAKE"),

    C("http://hl7.org/fhir/v3/TimingEvent", "C"),

    CM("http://hl7.org/fhir/v3/TimingEvent", "CM"),

    CD("http://hl7.org/fhir/v3/TimingEvent", "CD"),

    CV("http://hl7.org/fhir/v3/TimingEvent", "CV"),

    AC("http://hl7.org/fhir/v3/TimingEvent", "AC"),

    ACM("http://hl7.org/fhir/v3/TimingEvent", "ACM"),

    ACD("http://hl7.org/fhir/v3/TimingEvent", "ACD"),

    ACV("http://hl7.org/fhir/v3/TimingEvent", "ACV"),

    PC("http://hl7.org/fhir/v3/TimingEvent", "PC"),

    PCM("http://hl7.org/fhir/v3/TimingEvent", "PCM"),

    PCD("http://hl7.org/fhir/v3/TimingEvent", "PCD"),

    PCV("http://hl7.org/fhir/v3/TimingEvent", "PCV");

    companion object {
        operator fun get(code: kotlin.String?): EventTimingEnum? =
            if (code == null) {
                null
            } else {
                // Matching is exact and case-sensitive because every code is upper-case: ["PCV"]
                // returns PCV, but ["pcv"] or an unlisted code throws NoSuchElementException. Each
                // call scans the entries in declaration order.
                EventTimingEnum.entries.single { s -> s.code == code }
            }
    }
}
