/*
 * HTTP verbs as constants carrying the http-verb system and code, with a code-to-constant lookup.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class HTTPVerbEnum(override val system: String, override val code: String) : SimpleEnumCode {
    GET("http://hl7.org/fhir/http-verb", "GET"),
    POST("http://hl7.org/fhir/http-verb", "POST"),
    PUT("http://hl7.org/fhir/http-verb", "PUT"),
    DELETE("http://hl7.org/fhir/http-verb", "DELETE");

    companion object {
        operator fun get(code: String?): HTTPVerbEnum? {
            if (code == null) return null
            // Codes are upper case, so get("get") throws while get("GET") returns GET.
            return entries.single { it.code == code }
        }
    }
}
