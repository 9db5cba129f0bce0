/*
 * Holds unknown-content codes as constants under one system URI and maps a code string to its
 * constant through the companion get.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class UnknownContentCodeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    NEITHER_ELEMENTS_OR_EXTENSIONS("http://hl7.org/fhir/unknown-content-code", "no"),
    UNKNOWN_EXTENSIONS("http://hl7.org/fhir/unknown-content-code", "extensions"),
    UNKNOWN_ELEMENTS("http://hl7.org/fhir/unknown-content-code", "elements"),
    UNKNOWN_ELEMENTS_AND_EXTENSIONS("http://hl7.org/fhir/unknown-content-code", "both");

    companion object {
        /**
         * "no" returns NEITHER_ELEMENTS_OR_EXTENSIONS and "both" returns
         * UNKNOWN_ELEMENTS_AND_EXTENSIONS. Null gives null, and any other string makes single
         * throw NoSuchElementException.
         */
        operator fun get(code: String?): UnknownContentCodeEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
