/*
 * Lists the three questionnaire response status codes with their system, and looks a code up by
 * exact string match.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class QuestionnaireResponseStatusEnum(override val system: String, override val code: String) :
    SimpleEnumCode {
    IN_PROGRESS("http://hl7.org/fhir/questionnaire-answers-status", "in-progress"),
    COMPLETED("http://hl7.org/fhir/questionnaire-answers-status", "completed"),
    AMENDED("http://hl7.org/fhir/questionnaire-answers-status", "amended");

    companion object {
        /**
         * Code strings are matched, not constant names: "in-progress" gives IN_PROGRESS, while
         * "IN_PROGRESS" throws.
         */
        operator fun get(code: String?) = when (code) {
            null -> null
            else -> entries.single { it.code == code }
        }
    }
}
