/*
 * Represents type-level RESTful interaction codes as constants that share one system URI, with a
 * companion get that maps a code string back to its constant. The declaration order shown is the
 * order of entries and of each constant's ordinal.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class TypeRestfulInteractionEnum(override val system: String, override val code: String) : SimpleEnumCode {
    READ("http://hl7.org/fhir/restful-interaction", "read"),
    VREAD("http://hl7.org/fhir/restful-interaction", "vread"),
    UPDATE("http://hl7.org/fhir/restful-interaction", "update"),
    DELETE("http://hl7.org/fhir/restful-interaction", "delete"),
    HISTORY_INSTANCE("http://hl7.org/fhir/restful-interaction", "history-instance"),
    VALIDATE("http://hl7.org/fhir/restful-interaction", "validate"),
    HISTORY_TYPE("http://hl7.org/fhir/restful-interaction", "history-type"),
    CREATE("http://hl7.org/fhir/restful-interaction", "create"),
    SEARCH_TYPE("http://hl7.org/fhir/restful-interaction", "search-type");

    companion object {
        /**
         * Scans entries one by one and needs exactly one match. Null returns null and "vread"
         * returns VREAD, while "search-system" throws NoSuchElementException because that code is
         * only in SystemRestfulInteractionEnum.
         */
        operator fun get(code: String?): TypeRestfulInteractionEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
