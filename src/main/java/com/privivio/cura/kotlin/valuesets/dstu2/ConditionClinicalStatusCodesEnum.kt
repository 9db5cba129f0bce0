/*
 * Clinical statuses of a condition, each tied to the condition-clinical system and a lowercase
 * code that get looks up.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ConditionClinicalStatusCodesEnum(override val system: String, override val code: String) : SimpleEnumCode {
    ACTIVE("http://hl7.org/fhir/condition-clinical", "active"),
    RELAPSE("http://hl7.org/fhir/condition-clinical", "relapse"),
    REMISSION("http://hl7.org/fhir/condition-clinical", "remission"),
    RESOLVED("http://hl7.org/fhir/condition-clinical", "resolved");

    companion object {
        operator fun get(code: String?): ConditionClinicalStatusCodesEnum? {
            if (code == null) return null
            // single throws if the code is unknown, e.g. "Active" with a capital letter.
            return entries.single { it.code == code }
        }
    }
}
