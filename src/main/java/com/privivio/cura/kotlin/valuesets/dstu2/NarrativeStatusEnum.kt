/*
 * Narrative statuses, each with the narrative-status system and a lowercase code; get maps a code
 * string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class NarrativeStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    GENERATED("http://hl7.org/fhir/narrative-status", "generated"),
    EXTENSIONS("http://hl7.org/fhir/narrative-status", "extensions"),
    ADDITIONAL("http://hl7.org/fhir/narrative-status", "additional"),
    EMPTY("http://hl7.org/fhir/narrative-status", "empty");

    companion object {
        operator fun get(code: String?): NarrativeStatusEnum? {
            if (code == null) return null
            // Null gives null; any unlisted or differently cased code throws.
            return entries.single { it.code == code }
        }
    }
}
