/*
 * Defines questionnaire status codes under one system and resolves a code string to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class QuestionnaireStatusEnum(override val system: String, override val code: String) :
    SimpleEnumCode {
    DRAFT("http://hl7.org/fhir/questionnaire-status", "draft"),
    PUBLISHED("http://hl7.org/fhir/questionnaire-status", "published"),
    RETIRED("http://hl7.org/fhir/questionnaire-status", "retired");

    companion object {
        /**
         * Null gives null, but a code absent from the three entries makes single throw rather than
         * return null.
         */
        operator fun get(code: String?) = when (code) {
            null -> null
            else -> entries.single { it.code == code }
        }
    }
}
