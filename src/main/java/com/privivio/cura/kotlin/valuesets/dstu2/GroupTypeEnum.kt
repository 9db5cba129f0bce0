/*
 * Group member types with their FHIR system and code; get resolves a stored code back to the
 * constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class GroupTypeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PERSON("http://hl7.org/fhir/group-type", "person"),
    ANIMAL("http://hl7.org/fhir/group-type", "animal"),
    PRACTITIONER("http://hl7.org/fhir/group-type", "practitioner"),
    DEVICE("http://hl7.org/fhir/group-type", "device"),
    MEDICATION("http://hl7.org/fhir/group-type", "medication"),
    SUBSTANCE("http://hl7.org/fhir/group-type", "substance");

    companion object {
        operator fun get(code: String?): GroupTypeEnum? {
            if (code == null) return null
            // Each code is the lower-case constant name; a code outside this list throws, while
            // null returns null.
            return entries.single { it.code == code }
        }
    }
}
