/*
 * Allergy intolerance statuses as constants carrying their FHIR system and code; get resolves a
 * stored code string to its constant, or null when given null.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class AllergyIntoleranceStatusEnum(override val system: String, override val code: String) : SimpleEnumCode {
    ACTIVE("http://hl7.org/fhir/allergy-intolerance-status", "active"),
    UNCONFIRMED("http://hl7.org/fhir/allergy-intolerance-status", "unconfirmed"),
    CONFIRMED("http://hl7.org/fhir/allergy-intolerance-status", "confirmed"),
    INACTIVE("http://hl7.org/fhir/allergy-intolerance-status", "inactive"),
    RESOLVED("http://hl7.org/fhir/allergy-intolerance-status", "resolved"),
    REFUTED("http://hl7.org/fhir/allergy-intolerance-status", "refuted"),
    /**
     * The constant name uses underscores where the code uses hyphens, so look up
     * "entered-in-error", not the name.
     */
    ENTERED_IN_ERROR("http://hl7.org/fhir/allergy-intolerance-status", "entered-in-error");

    companion object {
        operator fun get(code: String?): AllergyIntoleranceStatusEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
