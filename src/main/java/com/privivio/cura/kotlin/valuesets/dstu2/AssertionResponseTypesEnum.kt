/*
 * Maps each assertion response code to a constant that carries its code system and code string
 * through SimpleEnumCode, and turns a received code string back into its constant. Every constant
 * shares one system string, so only the code tells them apart.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AssertionResponseTypesEnum(override val system: String, override val code: String):
    SimpleEnumCode {
    OKAY("http://hl7.org/fhir/assert-response-code-types", "okay"),
    CREATED("http://hl7.org/fhir/assert-response-code-types", "created"),
    NOCONTENT("http://hl7.org/fhir/assert-response-code-types", "noContent"),
    NOTMODIFIED("http://hl7.org/fhir/assert-response-code-types", "notModified"),
    BAD("http://hl7.org/fhir/assert-response-code-types", "bad"),
    FORBIDDEN("http://hl7.org/fhir/assert-response-code-types", "forbidden"),
    NOTFOUND("http://hl7.org/fhir/assert-response-code-types", "notFound"),
    METHODNOTALLOWED("http://hl7.org/fhir/assert-response-code-types", "methodNotAllowed"),
    CONFLICT("http://hl7.org/fhir/assert-response-code-types", "conflict"),
    GONE("http://hl7.org/fhir/assert-response-code-types", "gone"),
    PRECONDITIONFAILED("http://hl7.org/fhir/assert-response-code-types", "preconditionFailed"),
    UNPROCESSABLE("http://hl7.org/fhir/assert-response-code-types", "unprocessable");

    companion object {
        /**
         * Null input gives null. Any other value must equal exactly one code, case included:
         * get("noContent") yields NOCONTENT, while get("nocontent") matches nothing and makes
         * single throw NoSuchElementException.
         */
        fun get(code: String?):AssertionResponseTypesEnum? {
            if (code == null) return null
            return AssertionResponseTypesEnum.entries.single {
                it.code == code
            }
        }
    }


}
