/*
 * Holds the four ways one document can relate to another as constants with a shared system URI,
 * and get resolves code text to a constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class DocumentRelationshipTypeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    REPLACES("http://hl7.org/fhir/document-relationship-type", "replaces"),
    TRANSFORMS("http://hl7.org/fhir/document-relationship-type", "transforms"),
    SIGNS("http://hl7.org/fhir/document-relationship-type", "signs"),
    APPENDS("http://hl7.org/fhir/document-relationship-type", "appends");

    companion object {
        /**
         * Null yields null and "signs" yields SIGNS, while text outside the four codes makes
         * single throw.
         */
        fun get(code: String?) =
            code?.let { entries.single { code == it.code } }
    }

}
