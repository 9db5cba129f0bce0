/*
 * Represents system-level RESTful interaction codes as constants under one system URI, with a
 * companion get that maps a code string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SystemRestfulInteractionEnum(override val system: String, override val code: String) : SimpleEnumCode {
    TRANSACTION("http://hl7.org/fhir/restful-interaction", "transaction"),
    SEARCH_SYSTEM("http://hl7.org/fhir/restful-interaction", "search-system"),
    HISTORY_SYSTEM("http://hl7.org/fhir/restful-interaction", "history-system");

    companion object {
        /**
         * A null code returns null. A type-level code such as "read" is not listed here, so single
         * throws NoSuchElementException.
         */
        operator fun get(code: String?): SystemRestfulInteractionEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
