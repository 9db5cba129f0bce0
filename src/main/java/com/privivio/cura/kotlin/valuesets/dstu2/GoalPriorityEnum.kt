/*
 * Maps the goal-priority codes under one system URI to three constants. The companion get resolves
 * a code string back to its constant, returns null for null, and throws NoSuchElementException for
 * an unknown code.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class GoalPriorityEnum(override val system: kotlin.String, override val code: kotlin.String) : SimpleEnumCode {
    HIGH("http://hl7.org/fhir/goal-priority", "high"),

    MEDIUM("http://hl7.org/fhir/goal-priority", "medium"),

    LOW("http://hl7.org/fhir/goal-priority", "low");

    companion object {
        fun get(code: kotlin.String?): GoalPriorityEnum? =
            if (code == null) {
                null
            } else {
                GoalPriorityEnum.entries.single { s -> s.code == code }
            }
    }
}
