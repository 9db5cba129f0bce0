/*
 * Answer formats as constants, each with the shared answer-format system and its code; get turns a
 * code string back into the matching constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AnswerFormatEnum(override val system: String, override val code: String) : SimpleEnumCode {
    BOOLEAN("http://hl7.org/fhir/answer-format", "boolean"),
    DECIMAL("http://hl7.org/fhir/answer-format", "decimal"),
    INTEGER("http://hl7.org/fhir/answer-format", "integer"),
    DATE("http://hl7.org/fhir/answer-format", "date"),
    /**
     * Codes keep their own casing, e.g. "dateTime" for DATE_TIME, and get compares them exactly.
     */
    DATE_TIME("http://hl7.org/fhir/answer-format", "dateTime"),
    INSTANT("http://hl7.org/fhir/answer-format", "instant"),
    TIME("http://hl7.org/fhir/answer-format", "time"),
    STRING("http://hl7.org/fhir/answer-format", "string"),
    TEXT("http://hl7.org/fhir/answer-format", "text"),
    URL("http://hl7.org/fhir/answer-format", "url"),
    CHOICE("http://hl7.org/fhir/answer-format", "choice"),
    /**
     * Hyphenated code: OPEN_CHOICE is found by "open-choice".
     */
    OPEN_CHOICE("http://hl7.org/fhir/answer-format", "open-choice"),
    ATTACHMENT("http://hl7.org/fhir/answer-format", "attachment"),
    REFERENCE("http://hl7.org/fhir/answer-format", "reference"),
    QUANTITY("http://hl7.org/fhir/answer-format", "quantity");

    companion object {
        operator fun get(code: String?): AnswerFormatEnum? {
            if (code == null) return null
            // Unknown codes throw NoSuchElementException; two constants sharing a code would make
            // single throw IllegalArgumentException.
            return entries.single { it.code == code }
        }
    }
}
