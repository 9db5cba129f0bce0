/*
 * Maps the family-history status codes, which share one system URI, to constants. The companion
 * get resolves a code string and returns null for a null input.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class FamilyHistoryStatusEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    PARTIAL("http://hl7.org/fhir/history-status", "partial"),

    COMPLETED("http://hl7.org/fhir/history-status", "completed"),

    /**
     * get needs the hyphenated form "entered-in-error" to find this constant.
     */
    ENTERED_IN_ERROR("http://hl7.org/fhir/history-status", "entered-in-error"),

    HEALTH_UNKNOWN("http://hl7.org/fhir/history-status", "health-unknown");

    companion object {
        fun get(code: kotlin.String?): FamilyHistoryStatusEnum? =
            if (code == null) {
                null
            } else {
                // An unmatched code throws NoSuchElementException instead of giving null.
                FamilyHistoryStatusEnum.entries.single { s -> s.code == code }
            }
    }
}
