/*
 * Represents the four binding strength codes as constants with a shared system string, and finds
 * one by its lowercase code.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class BindingStrengthEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    REQUIRED("http://hl7.org/fhir/binding-strength", "required"),
    EXTENSIBLE("http://hl7.org/fhir/binding-strength", "extensible"),
    PREFERRED("http://hl7.org/fhir/binding-strength", "preferred"),
    EXAMPLE("http://hl7.org/fhir/binding-strength", "example");

    companion object {
        /**
         * Matching is exact and case-sensitive: get("required") gives REQUIRED, get("Required")
         * throws NoSuchElementException, and null gives null.
         */
        fun get(code: String?):BindingStrengthEnum? {
            if (code == null) return null
            return BindingStrengthEnum.entries.single {
                it.code == code
            }
        }
    }


}
