/*
 * Lists the three search entry modes with their system and code, and finds a mode by its code.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SearchEntryModeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    MATCH("http://hl7.org/fhir/search-entry-mode", "match"),
    INCLUDE("http://hl7.org/fhir/search-entry-mode", "include"),
    OUTCOME("http://hl7.org/fhir/search-entry-mode", "outcome");

    companion object {
        operator fun get(code: String?): SearchEntryModeEnum? {
            if (code == null) return null
            // single throws NoSuchElementException for an unknown code such as "other", so only
            // null input gives null.
            return entries.single { it.code == code }
        }
    }
}
