package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * A coded concept indicating the current status of a MedicationStatement.
 *
 * A coded concept indicating the current status of a MedicationStatement.
 *
 */
enum class MedicationStatementStatusEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    /**
     * The medication is still being taken.
     */
    ACTIVE("http://hl7.org/fhir/medication-statement-status", "active"),
    /**
     * The medication is no longer being taken.
     */
    COMPLETED("http://hl7.org/fhir/medication-statement-status", "completed"),
    /**
     * The statement was entered in error.
     */
    ENTERED_IN_ERROR("http://hl7.org/fhir/medication-statement-status", "entered-in-error"),
    /**
     * The medication may be taken at some time in the future.
     */
    INTENDED("http://hl7.org/fhir/medication-statement-status", "intended")
    ;

    companion object {
        /**
         * Null returns null; codes must match exactly, so "Active" or an unlisted status throws
         * NoSuchElementException.
         */
        fun get(code: String?): MedicationStatementStatusEnum? {
            if (code == null) {
                return null
            }
            // A linear scan over the four entries on each call; the code alone is compared, never
            // the system.
            return MedicationStatementStatusEnum.values().single {
                it.code == code
            }
        }
    }
}
