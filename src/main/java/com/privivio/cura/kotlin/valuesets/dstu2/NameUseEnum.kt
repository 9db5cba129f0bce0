/*
 * Name uses with their FHIR system and code; get resolves a stored code string to the matching
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class NameUseEnum(override val system: String, override val code: String) : SimpleEnumCode {
    USUAL("http://hl7.org/fhir/name-use", "usual"),
    OFFICIAL("http://hl7.org/fhir/name-use", "official"),
    TEMP("http://hl7.org/fhir/name-use", "temp"),
    NICKNAME("http://hl7.org/fhir/name-use", "nickname"),
    ANONYMOUS("http://hl7.org/fhir/name-use", "anonymous"),
    OLD("http://hl7.org/fhir/name-use", "old"),
    MAIDEN("http://hl7.org/fhir/name-use", "maiden");

    companion object {
        operator fun get(code: String?): NameUseEnum? {
            if (code == null) return null
            // Returns null only for a null code; an unlisted code throws NoSuchElementException
            // from single.
            return entries.single { it.code == code }
        }
    }
}
