/*
 * Enumerates the extension-context codes under one system URI. The companion get turns a code
 * string back into its constant, giving null for null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ExtensionContextEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    RESOURCE("http://hl7.org/fhir/extension-context", "resource"),

    DATATYPE("http://hl7.org/fhir/extension-context", "datatype"),

    MAPPING("http://hl7.org/fhir/extension-context", "mapping"),

    EXTENSION("http://hl7.org/fhir/extension-context", "extension");

    companion object {
        fun get(code: kotlin.String?): ExtensionContextEnum? =
            if (code == null) {
                null
            } else {
                // Any code outside the four listed, or one with different case, throws
                // NoSuchElementException.
                ExtensionContextEnum.entries.single { s -> s.code == code }
            }
    }
}
