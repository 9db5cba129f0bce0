/*
 * Holds document reference statuses as constants pairing one system URI with each code, resolved
 * from text by get.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DocumentReferenceStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    CURRENT("http://hl7.org/fhir/document-reference-status", "current"),
    SUPERSEDED("http://hl7.org/fhir/document-reference-status", "superseded"),
    ENTERED_IN_ERROR("http://hl7.org/fhir/document-reference-status", "entered-in-error");

    companion object {
        /**
         * Comparison is exact, so "Current" throws and only "current" yields CURRENT. A null
         * argument returns null.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
