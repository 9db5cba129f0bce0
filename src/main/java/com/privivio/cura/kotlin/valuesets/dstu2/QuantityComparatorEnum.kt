/*
 * Holds the quantity comparator symbols as enum constants tied to one code system; the companion's
 * get maps a symbol back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class QuantityComparatorEnum(override val system: String, override val code: String) :
    SimpleEnumCode {
    LESS_THAN("http://hl7.org/fhir/quantity-comparator", "<"),
    LESS_OR_EQUAL_TO("http://hl7.org/fhir/quantity-comparator", "<="),
    GREATER_OR_EQUAL_TO("http://hl7.org/fhir/quantity-comparator", ">="),
    GREATER_THAN("http://hl7.org/fhir/quantity-comparator", ">");

    companion object {
        /**
         * Matching is exact, so "<" finds only LESS_THAN, never LESS_OR_EQUAL_TO.
         */
        operator fun get(code: String?) = when (code) {
            null -> null
            else -> entries.single { it.code == code }
        }
    }
}
