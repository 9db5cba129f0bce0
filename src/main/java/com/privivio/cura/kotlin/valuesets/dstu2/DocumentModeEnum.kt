/*
 * Holds the two document modes as constants with their system URI and code.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DocumentModeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PRODUCER("http://hl7.org/fhir/document-mode", "producer"),
    CONSUMER("http://hl7.org/fhir/document-mode", "consumer");

    companion object {
        /**
         * Returns null for null input and throws for any code other than the two listed.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
