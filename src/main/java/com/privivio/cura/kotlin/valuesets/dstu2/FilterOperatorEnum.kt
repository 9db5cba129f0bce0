/*
 * Enumerates the filter-operator codes under one system URI, where constant names differ from
 * their codes. The companion get resolves a code string and returns null for null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class FilterOperatorEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    /**
     * The code is the symbol "=", so get("=") returns EQUALS and get("equals") throws.
     */
    EQUALS("http://hl7.org/fhir/filter-operator", "="),

    IS_A_BY_SUBSUMPTION("http://hl7.org/fhir/filter-operator", "is-a"),

    NOT_IS_A_BY_SUBSUMPTION("http://hl7.org/fhir/filter-operator", "is-not-a"),

    REGULAR_EXPRESSION("http://hl7.org/fhir/filter-operator", "regex"),

    IN_SET("http://hl7.org/fhir/filter-operator", "in"),

    NOT_IN_SET("http://hl7.org/fhir/filter-operator", "not-in");

    companion object {
        fun get(code: kotlin.String?): FilterOperatorEnum? =
            if (code == null) {
                null
            } else {
                // Lookup compares codes only, so get("is-a") gives IS_A_BY_SUBSUMPTION and an
                // unknown code throws NoSuchElementException.
                FilterOperatorEnum.entries.single { s -> s.code == code }
            }
    }
}
