/*
 * Condition categories with their FHIR system and code; the companion get resolves a stored code
 * to a constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ConditionCategoryCodesEnum(override val system: String, override val code: String) : SimpleEnumCode {
    COMPLAINT("http://hl7.org/fhir/condition-category", "complaint"),
    SYMPTOM("http://hl7.org/fhir/condition-category", "symptom"),
    FINDING("http://hl7.org/fhir/condition-category", "finding"),
    DIAGNOSIS("http://hl7.org/fhir/condition-category", "diagnosis");

    companion object {
        operator fun get(code: String?): ConditionCategoryCodesEnum? {
            if (code == null) return null
            // Null in gives null out; a non-null code that matches nothing throws.
            return entries.single { it.code == code }
        }
    }
}
