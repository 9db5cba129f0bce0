/*
 * Models clinical-impression statuses as SimpleEnumCode constants and resolves code strings to
 * them.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class ClinicalImpressionStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    IN_PROGRESS("http://hl7.org/fhir/clinical-impression-status", "in-progress"),
    COMPLETED("http://hl7.org/fhir/clinical-impression-status", "completed"),
    ENTERED_IN_ERROR("http://hl7.org/fhir/clinical-impression-status", "entered-in-error");

    companion object {
        /**
         * Returns null for null input. Otherwise exactly one constant must match, so
         * "entered-in-error" gives ENTERED_IN_ERROR and any unlisted code throws.
         */
        fun get(code: String?): ClinicalImpressionStatusEnum? = code?.let { entries.single { it.code == code } }
    }
}
