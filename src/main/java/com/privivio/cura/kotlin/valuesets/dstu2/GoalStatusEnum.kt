/*
 * Goal statuses paired with their FHIR system and code, plus a get that resolves a code string to
 * its constant or null for null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class GoalStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    PROPOSED("http://hl7.org/fhir/goal-status", "proposed"),
    PLANNED("http://hl7.org/fhir/goal-status", "planned"),
    ACCEPTED("http://hl7.org/fhir/goal-status", "accepted"),
    REJECTED("http://hl7.org/fhir/goal-status", "rejected"),
    /**
     * Hyphenated codes such as "in-progress" and "on-hold" differ from the underscored constant
     * names.
     */
    IN_PROGRESS("http://hl7.org/fhir/goal-status", "in-progress"),
    ACHIEVED("http://hl7.org/fhir/goal-status", "achieved"),
    SUSTAINING("http://hl7.org/fhir/goal-status", "sustaining"),
    ON_HOLD("http://hl7.org/fhir/goal-status", "on-hold"),
    CANCELLED("http://hl7.org/fhir/goal-status", "cancelled");

    companion object {
        operator fun get(code: String?): GoalStatusEnum? {
            if (code == null) return null
            // Unknown codes throw rather than returning null.
            return entries.single { it.code == code }
        }
    }
}
